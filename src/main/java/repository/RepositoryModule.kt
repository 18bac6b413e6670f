/*
 * Registers every repository, plus CheckInService, in one Koin module as a single. Koin builds one
 * instance per container the first time something asks for it and shares it afterwards. None of
 * these constructors take arguments, so the definitions need no get() calls of their own.
 */
package repository

import org.koin.dsl.module

/**
 * The repositories of the Kotlin program, for Koin: each viewmodel gets its repository by
 * constructor (get()). Started with the app's other modules by startup.MainProcessInitializer.
 */
val repositoryModule = module {
    single { LoginRepository() }
    single { HomeRepository() }
    single { AdminRepository() }
    single { BgyRepository() }
    single { BindGroupRepository() }
    single { BindSuccessRepository() }
    single { BluetoothConnectRepository() }
    single { ChangePasswordRepository() }
    single { ChangePhoneRepository() }
    // A service class rather than a repository, yet resolved the same way as the others.
    single { CheckInService() }
    single { CompletePasswordRepository() }
    single { CreateGroupRepository() }
    single { DepartmentRepository() }
    single { DeviceInfoRepository() }
    single { DeviceListRepository() }
    single { DeviceRepository() }
    single { GroupIndustryRepository() }
    single { GroupInfoRepository() }
    single { GroupInviteQrCodeRepository() }
    single { GroupInviteRepository() }
    single { GroupManagerRepository() }
    single { GroupSafeRepository() }
    single { HomeAppCenterRepository() }
    single { JoinGroupRepository() }
    single { LocalContactRepository() }
    single { MemberRepository() }
    single { MineRepository() }
    single { MyGroupInfoRepository() }
    single { MyGroupListRepository() }
    single { NotifyRepository() }
    single { PrinterRepository() }
    single { PrinterRepository2() }
    single { ProductDetailRepository() }
    single { ProductRepository() }
    single { SendCodeRepository() }
    single { SettingRepository() }
    single { WebLoginRepository() }
    single { WebRepository() }
    single { WifiRepository() }
    // From here on the definitions come from package c7.
    single { c7.AccountSafeRepository() }
    single { c7.AddDeviceRepository() }
    single { c7.AddMemberRepository() }
    single { c7.AutoFoundDeviceRepository() }
    single { c7.DiscoveryRepository() }
    single { c7.DocumentRepository() }
    single { c7.DoorRepository() }
    single { c7.FingerprintRepository() }
    single { c7.MemberInfoRepository() }
    // This is a different type from the MemberRepository in this package, so Koin keeps the two as
    // separate singles without a clash.
    single { c7.MemberRepository() }
    single { c7.MineInfoRepository() }
    single { c7.UserRepository() }
}
