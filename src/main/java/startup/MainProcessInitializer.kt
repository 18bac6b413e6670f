package startup

import android.app.Application
import com.valvotra.app.smartoffice.viewmodel.AddDeviceViewModel
import com.valvotra.app.smartoffice.viewmodel.AutoFoundDeviceViewModel
import com.valvotra.app.smartoffice.viewmodel.BgyDoorViewModel
import com.valvotra.app.smartoffice.viewmodel.BgyHomeViewModel
import com.valvotra.app.smartoffice.viewmodel.BindSuccessViewModel
import com.valvotra.app.smartoffice.viewmodel.BluetoothConnectViewModel
import com.valvotra.app.smartoffice.viewmodel.CompletePasswordViewModel
import com.valvotra.app.smartoffice.viewmodel.DeviceDetailViewModel
import com.valvotra.app.smartoffice.viewmodel.DeviceInfoViewModel
import com.valvotra.app.smartoffice.viewmodel.DeviceListViewModel
import com.valvotra.app.smartoffice.viewmodel.DiscoveryViewModel
import com.valvotra.app.smartoffice.viewmodel.FingerprintViewModel
import com.valvotra.app.smartoffice.viewmodel.HomeAppCenterViewModel
import com.valvotra.app.smartoffice.viewmodel.HomeViewModel
import com.valvotra.app.smartoffice.viewmodel.LoginContentViewModel
import com.valvotra.app.smartoffice.viewmodel.LoginViewModel
import com.valvotra.app.smartoffice.viewmodel.MainActivityViewModel
import com.valvotra.app.smartoffice.viewmodel.MainViewModel
import com.valvotra.app.smartoffice.viewmodel.MineInfoViewModel
import com.valvotra.app.smartoffice.viewmodel.MineViewModel
import com.valvotra.app.smartoffice.viewmodel.OthersHomeViewModel
import com.valvotra.app.smartoffice.viewmodel.PrintHomeViewModel
import com.valvotra.app.smartoffice.viewmodel.ProductDetailViewModel
import com.valvotra.app.smartoffice.viewmodel.ProductListViewModel
import com.valvotra.app.smartoffice.viewmodel.SelectWifiViewModel
import com.valvotra.app.smartoffice.viewmodel.WifiDirectConnectViewModel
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
        viewModelOf(::AddDeviceViewModel)
        viewModelOf(::AutoFoundDeviceViewModel)
        viewModelOf(::BgyDoorViewModel)
        viewModelOf(::BgyHomeViewModel)
        viewModelOf(::BindSuccessViewModel)
        viewModelOf(::BluetoothConnectViewModel)
        viewModelOf(::CompletePasswordViewModel)
        viewModelOf(::DeviceDetailViewModel)
        viewModelOf(::DeviceInfoViewModel)
        viewModelOf(::DeviceListViewModel)
        viewModelOf(::DiscoveryViewModel)
        viewModelOf(::FingerprintViewModel)
        viewModelOf(::HomeAppCenterViewModel)
        viewModelOf(::HomeViewModel)
        viewModelOf(::LoginContentViewModel)
        viewModelOf(::LoginViewModel)
        viewModelOf(::MainActivityViewModel)
        viewModelOf(::MainViewModel)
        viewModelOf(::MineInfoViewModel)
        viewModelOf(::MineViewModel)
        viewModelOf(::OthersHomeViewModel)
        viewModelOf(::PrintHomeViewModel)
        viewModelOf(::ProductDetailViewModel)
        viewModelOf(::ProductListViewModel)
        viewModelOf(::SelectWifiViewModel)
        viewModelOf(::WifiDirectConnectViewModel)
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
