package startup

import android.app.Application
import com.valvotra.app.smartoffice.viewmodel.CompletePasswordViewModel
import com.valvotra.app.smartoffice.viewmodel.FingerprintViewModel
import com.valvotra.app.smartoffice.viewmodel.LoginContentViewModel
import com.valvotra.app.smartoffice.viewmodel.LoginViewModel
import com.valvotra.app.smartoffice.viewmodel.MainActivityViewModel
import com.valvotra.app.smartoffice.viewmodel.WebviewViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import repository.repositoryModule

/**
 * Set-up that only the app's main process needs: the Koin container the screens take their
 * viewmodels (`by viewModel()`) and repositories from.
 */
object MainProcessInitializer {

    /** The screens' viewmodels; a screen brought into the app adds its viewmodel here. */
    val viewModelModule = module {
        viewModelOf(::CompletePasswordViewModel)
        viewModelOf(::FingerprintViewModel)
        viewModelOf(::LoginContentViewModel)
        viewModelOf(::LoginViewModel)
        viewModelOf(::MainActivityViewModel)
        viewModelOf(::WebviewViewModel)
    }


    @JvmStatic
    fun init(app: Application) {
        // A process that was already set up (e.g. a test that builds the app twice) keeps its
        // container.
        if (GlobalContext.getOrNull() != null) return
        startKoin {
            androidContext(app)
            modules(repositoryModule, viewModelModule)
        }
    }
}
