/*
 * Builds, once per process, the dependency container that screens draw their viewmodels and
 * repositories from. init, the object's one method, returns at once if a global Koin container
 * already exists. Otherwise it sets the default StateLayout views, then starts Koin with the
 * application as Android context and two modules: the repositories' and the viewmodels' below. A
 * screen can only resolve a viewmodel after init has run, since `by viewModel()` looks it up in
 * that global container.
 */
package startup

import android.app.Application
import com.lxj.statelayout.StateLayoutConfig
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.viewmodel.AccountSafeViewModel
import com.valvotra.app.smartoffice.viewmodel.NotifyViewModel
import com.valvotra.app.smartoffice.viewmodel.AddDeviceViewModel
import com.valvotra.app.smartoffice.viewmodel.AddMemberViewModel
import com.valvotra.app.smartoffice.viewmodel.AutoFoundDeviceViewModel
import com.valvotra.app.smartoffice.viewmodel.BgyDoorViewModel
import com.valvotra.app.smartoffice.viewmodel.BgyHomeViewModel
import com.valvotra.app.smartoffice.viewmodel.BindGroupViewModel
import com.valvotra.app.smartoffice.viewmodel.BindSuccessViewModel
import com.valvotra.app.smartoffice.viewmodel.BluetoothConnectViewModel
import com.valvotra.app.smartoffice.viewmodel.ChangePasswordViewModel
import com.valvotra.app.smartoffice.viewmodel.ChangePhoneViewModel
import com.valvotra.app.smartoffice.viewmodel.CheckInHomeViewModel
import com.valvotra.app.smartoffice.viewmodel.CompletePasswordViewModel
import com.valvotra.app.smartoffice.viewmodel.CreateGroupViewModel
import com.valvotra.app.smartoffice.viewmodel.DepartmentEditViewModel
import com.valvotra.app.smartoffice.viewmodel.DeviceDetailViewModel
import com.valvotra.app.smartoffice.viewmodel.DeviceInfoViewModel
import com.valvotra.app.smartoffice.viewmodel.DeviceListViewModel
import com.valvotra.app.smartoffice.viewmodel.DiscoveryViewModel
import com.valvotra.app.smartoffice.viewmodel.DocumentPreviewViewModel
import com.valvotra.app.smartoffice.viewmodel.FingerprintViewModel
import com.valvotra.app.smartoffice.viewmodel.GroupAdminViewModel
import com.valvotra.app.smartoffice.viewmodel.GroupIndustryViewModel
import com.valvotra.app.smartoffice.viewmodel.GroupInfoViewModel
import com.valvotra.app.smartoffice.viewmodel.GroupInviteQrCodeViewModel
import com.valvotra.app.smartoffice.viewmodel.GroupInviteViewModel
import com.valvotra.app.smartoffice.viewmodel.GroupManagerViewModel
import com.valvotra.app.smartoffice.viewmodel.GroupSafeViewModel
import com.valvotra.app.smartoffice.viewmodel.HomeAppCenterViewModel
import com.valvotra.app.smartoffice.viewmodel.HomeViewModel
import com.valvotra.app.smartoffice.viewmodel.JoinGroupViewModel
import com.valvotra.app.smartoffice.viewmodel.LocalContactViewModel
import com.valvotra.app.smartoffice.viewmodel.LoginContentViewModel
import com.valvotra.app.smartoffice.viewmodel.LoginViewModel
import com.valvotra.app.smartoffice.viewmodel.MainActivityViewModel
import com.valvotra.app.smartoffice.viewmodel.MainViewModel
import com.valvotra.app.smartoffice.viewmodel.MemberContentViewModel
import com.valvotra.app.smartoffice.viewmodel.MemberInfoViewModel
import com.valvotra.app.smartoffice.viewmodel.MemberViewModel
import com.valvotra.app.smartoffice.viewmodel.MineInfoViewModel
import com.valvotra.app.smartoffice.viewmodel.MineViewModel
import com.valvotra.app.smartoffice.viewmodel.MyGroupInfoViewModel
import com.valvotra.app.smartoffice.viewmodel.MyGroupListViewModel
import com.valvotra.app.smartoffice.viewmodel.OthersHomeViewModel
import com.valvotra.app.smartoffice.viewmodel.PrintHomeViewModel
import com.valvotra.app.smartoffice.viewmodel.ProductDetailViewModel
import com.valvotra.app.smartoffice.viewmodel.ProductListViewModel
import com.valvotra.app.smartoffice.viewmodel.SelectWifiViewModel
import com.valvotra.app.smartoffice.viewmodel.SendCodeViewModel
import com.valvotra.app.smartoffice.viewmodel.SettingViewModel
import com.valvotra.app.smartoffice.viewmodel.UserPrivacyViewModel
import com.valvotra.app.smartoffice.viewmodel.WebLoginViewModel
import com.valvotra.app.smartoffice.viewmodel.WebviewViewModel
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
        // Each viewModelOf entry registers a viewmodel definition built through its constructor
        // reference, with every constructor parameter fetched from the container by type. A
        // parameter type that no loaded module provides fails only when a screen first asks for
        // that viewmodel, not at startup. The instance is kept in the asking screen's
        // ViewModelStore, so one screen keeps the same viewmodel across configuration changes
        // while separate screens get their own.
        viewModelOf(::AccountSafeViewModel)
        viewModelOf(::AddDeviceViewModel)
        viewModelOf(::AddMemberViewModel)
        viewModelOf(::AutoFoundDeviceViewModel)
        viewModelOf(::BgyDoorViewModel)
        viewModelOf(::BgyHomeViewModel)
        viewModelOf(::BindGroupViewModel)
        viewModelOf(::BindSuccessViewModel)
        viewModelOf(::BluetoothConnectViewModel)
        viewModelOf(::ChangePasswordViewModel)
        viewModelOf(::ChangePhoneViewModel)
        viewModelOf(::CheckInHomeViewModel)
        viewModelOf(::CompletePasswordViewModel)
        viewModelOf(::CreateGroupViewModel)
        viewModelOf(::DepartmentEditViewModel)
        viewModelOf(::DeviceDetailViewModel)
        viewModelOf(::DeviceInfoViewModel)
        viewModelOf(::DeviceListViewModel)
        viewModelOf(::DiscoveryViewModel)
        viewModelOf(::DocumentPreviewViewModel)
        viewModelOf(::FingerprintViewModel)
        viewModelOf(::GroupAdminViewModel)
        viewModelOf(::GroupIndustryViewModel)
        viewModelOf(::GroupInfoViewModel)
        viewModelOf(::GroupInviteQrCodeViewModel)
        viewModelOf(::GroupInviteViewModel)
        viewModelOf(::GroupManagerViewModel)
        viewModelOf(::GroupSafeViewModel)
        viewModelOf(::HomeAppCenterViewModel)
        viewModelOf(::HomeViewModel)
        viewModelOf(::JoinGroupViewModel)
        viewModelOf(::LocalContactViewModel)
        viewModelOf(::NotifyViewModel)
        viewModelOf(::LoginContentViewModel)
        viewModelOf(::LoginViewModel)
        viewModelOf(::MainActivityViewModel)
        viewModelOf(::MainViewModel)
        viewModelOf(::MemberContentViewModel)
        viewModelOf(::MemberInfoViewModel)
        viewModelOf(::MemberViewModel)
        viewModelOf(::MineInfoViewModel)
        viewModelOf(::MineViewModel)
        viewModelOf(::MyGroupInfoViewModel)
        viewModelOf(::MyGroupListViewModel)
        viewModelOf(::OthersHomeViewModel)
        viewModelOf(::PrintHomeViewModel)
        viewModelOf(::ProductDetailViewModel)
        viewModelOf(::ProductListViewModel)
        viewModelOf(::SelectWifiViewModel)
        viewModelOf(::SendCodeViewModel)
        viewModelOf(::SettingViewModel)
        viewModelOf(::UserPrivacyViewModel)
        viewModelOf(::WebLoginViewModel)
        viewModelOf(::WebviewViewModel)
        viewModelOf(::WifiDirectConnectViewModel)
    }


    @JvmStatic
    fun init(app: Application) {
        // A process that was already set up (e.g. a test that builds the app twice) keeps its
        // container.
        if (GlobalContext.getOrNull() != null) return
        // The app's own loading and error views for every StateLayout that names none; screens
        // find the error view's retry button (btn_retry) in it.
        StateLayoutConfig.init(loadingLayoutId = R.layout.layout_loading, errorLayoutId = R.layout.layout_load_error)
        // startKoin publishes the container as GlobalContext, which is what the guard above tests.
        // Calling it again while a container exists throws, so the early return has to stay ahead
        // of this call.
        startKoin {
            // Registering the Application as the Android context lets definitions in the two
            // modules obtain it with androidContext() or androidApplication(); without it, such
            // lookups fail when first resolved.
            androidContext(app)
            // Both modules go into one container, so a viewmodel can receive a repository defined
            // in repositoryModule. Definitions are resolved lazily on request, so the order of
            // these two arguments does not limit which definitions can depend on which.
            modules(repositoryModule, viewModelModule)
        }
    }
}
