/*
 * Declares the organization service endpoints for companies, members, departments, admin roles,
 * invitations, devices and device visitor permissions. The Observable methods read into
 * BaseResponse with comm entity types. The Single methods read into BaseApiResponse with data.bean
 * types, and most of them reuse a route already declared above, so a path or version change must
 * be mirrored across each pair. Version segments differ per route, for example v2.3 for update and
 * v2.12 for createCompany, and each must be kept exactly. The sync methods take an org_id, an
 * update_time and a size.
 */
package app.api;

import com.valvotra.app.smartoffice.data.bean.*;
import com.valvotra.app.comm.entity.company.department.DepartmentUserConnectModel;
import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel;
import com.valvotra.app.comm.entity.company.group.CheckUserDeviceAuthModel;
import com.valvotra.app.comm.entity.company.group.DeviceRequestModel;
import com.valvotra.app.comm.entity.company.group.DeviceVisitorModel;
import com.valvotra.app.comm.entity.company.group.GroupDetailModel;
import com.valvotra.app.comm.entity.company.group.GroupModel;
import com.valvotra.app.comm.entity.company.group.GroupQrcodeTokenModel;
import com.valvotra.app.comm.entity.company.group.GroupUserDetailModel;
import com.valvotra.app.comm.entity.company.group.VelidateOrgInviteTokenModel;
import com.valvotra.app.comm.entity.company.member.AdminModel;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.comm.entity.company.member.VisitorListModel;
import com.valvotra.app.comm.entity.company.member.VisitorModel;
import com.valvotra.app.comm.entity.device.BoundDevice;
import com.valvotra.app.comm.entity.device.DevicePageInfo;
import com.valvotra.app.comm.entity.device.OrgDevice;
import com.valvotra.app.http.base.BaseResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * GET query maps have each value turned into a string, and Retrofit rejects null keys or values.
 * POST body maps are handed whole to the converter.
 */
public interface OrganizationApi {
    // 设备中的访客接口

    // 根据设备sn和企业id获取设备权限
    @GET("organization/v2.0/orgDevice/findDevicePermissionByDeviceSnAndOrgId")
    Observable<BaseResponse<DeviceVisitorModel>> findDevicePermissionByDeviceSn(@QueryMap Map<String, Object> param);

    // 取消设备授权
    @POST("organization/v2.0/orgDevice/disableDevicePermission")
    Observable<BaseResponse<Object>> disableDevicePermission(@Body Map<String, String> param);

    // 更新设备权限
    @POST("organization/v2.0/orgDevice/updateDevicePermission")
    Observable<BaseResponse<VisitorModel>> updateDevicePermission(@Body Map<String, String> params);

    // 根据设备sn和用户id获取设备权限
    @GET("organization/v2.0/orgDevice/findDevicePermissionByDeviceSnAndUserId")
    Observable<BaseResponse<CheckUserDeviceAuthModel>> findDevicePermissionByUserId(@QueryMap Map<String, String> params);

    // 更新企业信息
    @POST("organization/v2.3/org/update")
    Observable<BaseResponse<GroupModel>> updateOrg(@Body Map<String, String> params);

    // 一次批量授权多个设备
    @POST("organization/v2.0/orgDevice/batchAddDevicePermission")
    Observable<BaseResponse<Object>> batchAddDevicePermission(@Body Map<String, Object> params);

    /**
     * 企业下批量添加成员
     */
    @POST("organization/v2.0/orgUser/batchAddUser")
    Observable<BaseResponse<List<GroupUserModel>>> batchAddUser(@Body Map<String, Object> params);

    /**
     * 开启或者关闭部门架构
     */
    @POST("organization/v2.0/org/enableStructure")
    Observable<BaseResponse<Object>> enableStructure(@Body Map<String, Object> params);

    /**
     * 创建部门
     */
    @POST("organization/v2.0/dept/createDepartment")
    Observable<BaseResponse<OrgDepartmentModel>> createDepartment(@Body Map<String, Object> params);

    /**
     * 批量移动部门下的人员
     */
    @POST("organization/v2.0/dept/batchMoveDepartmentMember")
    Observable<BaseResponse<Object>> batchMoveDepartmentMember(@Body Map<String, Object> params);

    /**
     * 删除部门
     */
    @POST("organization/v2.0/dept/deleteDepartment")
    Observable<BaseResponse<Object>> deleteDepartment(@Body Map<String, Object> params);

    /**
     * 更新部门
     */
    @POST("organization/v2.0/dept/updateDepartment")
    Observable<BaseResponse<Object>> updateDepartment(@Body Map<String, Object> params);

    /**
     * 移除部门成员
     */
    @POST("organization/v2.0/dept/removeDepartmentMember")
    Observable<BaseResponse<Object>> removeDepartmentMember(@Body Map<String, Object> params);

    /**
     * 根据企业id和成员id获取成员所在部门
     */
    @GET("organization/v2.0/dept/findDeptByOrgIdAndMemberId")
    Observable<BaseResponse<OrgDepartmentModel>> findDeptByMemberId(@QueryMap Map<String, Object> params);

    /**
     * 设置企业添加成员的方式
     */
    @POST("organization/v2.0/org/setOrgAddUserMode")
    Observable<BaseResponse<Object>> setOrgAddUserMode(@Body Map<String, Object> params);

    /**
     * 批量接受成员的绑定请求
     */
    @POST("organization/v2.0/orgUser/batchAcceptBindMember")
    Observable<BaseResponse<Object>> batchAcceptBindMember(@Body Map<String, Object> params);

    /**
     * 转为个人设备
     */
    @POST("organization/v2.0/orgDevice/bindToPersonal")
    Observable<BaseResponse<BoundDevice>> bindToPersonal(@Body Map<String, Object> params);

    /**
     * 根据企业id和userId获取企业内的成员信息
     *
     * @param org_id  企业id
     * @param user_id 用户id
     */
    @GET("organization/v2.0/orgUser/findOrgUserInfoByOrgIdAndUserId")
    Observable<BaseResponse<GroupUserModel>> findOrgUserInfoByOrgIdAndUserId(@Query("org_id") String org_id, @Query("user_id") String user_id);

    /**
     * 转让企业所有权
     */
    @POST("organization/v2.0/org/changeOrgSu")
    Observable<BaseResponse<Object>> changeOrgSu(@Body Map<String, Object> map);

    /**
     * 通过企业id和member id获取用户信息
     */
    @GET("organization/v2.0/orgUser/findUserInfoByMemberId")
    Observable<BaseResponse<GroupUserModel>> findUserInfoByMemberId(@Query("org_id") String org_id, @Query("member_id") String member_id);

    /**
     * 分页获取设备信息
     */
    @POST("organization/v2.0/orgDevice/findDeviceInfoByPage")
    Observable<BaseResponse<DevicePageInfo>> findDeviceInfoByPage(@Body Map<String, Object> params);

    /**
     * 根据企业id和mobile获取用户信息
     */
    @GET("organization/v2.0/orgUser/findUserInfoByOrgIdAndMobile")
    Observable<BaseResponse<GroupUserModel>> findUserInfoByOrgIdAndMobile(@Query("org_id") String org_id, @Query("mobile") String mobile);

    /**
     * 更新企业添加成员的方式
     */
    @POST("organization/v2.4/org/updateOrgAddUserMode")
    Observable<BaseResponse<Object>> updateOrgAddUserMode(@Body Map<String, Object> params);

    /**
     * 根据成员id获取成员详细信息
     */
    @GET("organization/v2.0/orgUser/findUserDetailByMemberId")
    Observable<BaseResponse<GroupUserDetailModel>> findUserDetailByMemberId(@Query("member_id") String user_id, @Query("org_id") String org_id);

    /**
     * 退出企业
     */
    @POST("organization/v2.11/orgUser/quitOrg")
    Observable<BaseResponse<Object>> quitOrg(@Body Map<String, Object> params);

    /**
     * 根据orgId和sn获取设备信息
     */
    @GET("organization/v2.0/orgDevice/findDeviceDetailByDeviceSnAndOrgId")
    Observable<BaseResponse<BoundDevice>> findDeviceDetailByDeviceSnAndOrgId(@Query("org_id") String orgId, @Query("device_sn") String userId);

    /**
     * 设置企业属性
     */
    @POST("organization/v2.1/orgProp/setOrgProp")
    Observable<BaseResponse<Object>> setOrgProp(@Body Map<String, String> param);

    /**
     * 根据用户id和企业id获取用户详细信息
     */
    @GET("organization/v2.0/orgUser/findOrgUserDetailByOrgIdAndUserId")
    Observable<BaseResponse<GroupUserDetailModel>> findOrgUserDetailByOrgIdAndUserId(@Query("org_id") String org_id, @Query("user_id") String user_id);

    /**
     * 获取邀请码
     */
    @GET("organization/v2.0/org/getOrgInviteToken")
    Observable<BaseResponse<GroupQrcodeTokenModel>> getOrgInviteToken(@Query("org_id") String org_id, @Query("user_id") String user_id);

    /**
     * 获取新邀请码
     */
    @GET("organization/v2.0/org/refreshOrgInviteToken")
    Observable<BaseResponse<GroupQrcodeTokenModel>> refreshOrgInviteToken(@Query("org_id") String orgId, @Query("user_id") String userId);

    /**
     * 获取部门负责人（已废弃）
     */
    @Deprecated
    @GET("organization/v2.0/dept/findDirectorByDepartmentId")
    Observable<BaseResponse<List<DepartmentUserConnectModel>>> findDirectorByDepartmentId(@Query("org_id") String org_id, @Query("department_id") String department_id);

    /**
     * 根据用户id获取企业下的设备
     */
    @GET("organization/v2.0/orgDevice/findDeviceDetailByOrgIdAndUserId")
    Observable<BaseResponse<OrgDevice>> findDeviceDetailByOrgIdAndUserId(@Query("org_id") String org_id, @Query("user_id") String user_id, @Query("size") int size, @Query("page") int page);

    /**
     * 获取解散企业的验证码
     */
    @GET("organization/v2.0/org/sendDismissSms")
    Observable<BaseResponse<Object>> sendDismissSms(@Query("org_id") String org_id);

    /**
     * 通过企业id获取企业信息
     */
    @GET("organization/v2.3/org/findOrgInfoByOrgId")
    Observable<BaseResponse<GroupModel>> findOrgInfoByOrgId(@Query("org_id") String org_id);

    /**
     * 根据用户id获取企业信息
     */
    @GET("organization/v2.3/org/findCompanyInfoByUserId")
    Observable<BaseResponse<List<GroupModel>>> findCompanyInfoByUserId(@Query("user_id") String user_id);

    /**
     * 根据手机号获取未绑定的企业信息
     */
    @GET("organization/v2.3/org/findNotBindCompanyByMobile")
    Observable<BaseResponse<List<GroupModel>>> findNotBindCompanyByMobile(@Query("mobile") String mobile);

    /**
     * 根据设备sn获取设备详情
     */
    @GET("organization/v2.0/orgDevice/findDeviceInfoByDeviceSn")
    Observable<BaseResponse<BoundDevice>> findDeviceInfoByDeviceSn(@Query("device_sn") String device_sn);

    /**
     * 根据企业id获取企业详细信息
     */
    @GET("organization/v2.3/org/findOrgDetailByOrgId")
    Observable<BaseResponse<GroupDetailModel>> findOrgDetailByOrgId(@Query("org_id") String org_id);

    /**
     * 发送转让企业验证码
     */
    @GET("organization/v2.0/org/sendChangeOrgSuSms")
    Observable<BaseResponse<Object>> sendChangeOrgSuSms(@Query("org_id") String org_id);

    /**
     * 根据时间戳同步指定企业中成员
     */
    @GET("organization/v2.0/orgUser/findMemberByOrgIdAndUpdateTimeGreaterThan")
    Observable<BaseResponse<List<GroupUserModel>>> findMemberByOrgIdAndUpdateTime(@Query("org_id") String org_id, @Query("update_time") String update_time, @Query("size") int size);

    /**
     * 根据用户id获取企业详细信息，可只查询可用的企业
     */
    @GET("organization/v2.3/org/findOrgDetailByUserId")
    Observable<BaseResponse<List<GroupModel>>> findOrgDetailByUserId(@Query("user_id") String user_id, @Query("is_only_usable") boolean status);

    /**
     * 根据时间戳同步指定企业中访客
     */
    @GET("organization/v2.0/orgUser/findGuestByOrgIdAndUpdateTimeGreaterThan")
    Observable<BaseResponse<List<GroupUserModel>>> findGuestByOrgIdAndUpdateTime(@Query("org_id") String org_id, @Query("update_time") String update_time, @Query("size") int size);

    /**
     * 根据时间戳同步指定企业中部门
     */
    @GET("organization/v2.0/dept/findDeptByOrgIdAndUpdateTimeGreaterThan")
    Observable<BaseResponse<List<OrgDepartmentModel>>> findDeptByOrgIdAndUpdateTime(@Query("org_id") String org_id, @Query("update_time") String update_time, @Query("size") int size);

    /**
     * 根据时间戳同步指定企业中部门与用户关系
     */
    @GET("organization/v2.0/dept/findDeptMemberByOrgIdAndUpdateTimeGreaterThan")
    Observable<BaseResponse<List<DepartmentUserConnectModel>>> findDeptMemberByOrgIdAndUpdateTime(@Query("org_id") String org_id, @Query("update_time") String update_time, @Query("size") int size);

    /**
     * 创建企业
     */
    @POST("organization/v2.12/org/createCompany")
    Observable<BaseResponse<GroupModel>> createCompany(@Body Map<String, Object> param);

    /**
     * 根据设备和用户获取设备申请信息
     */
    @GET("organization/v2.0/deviceApplication/findApplicationByDeviceSnAndUserId")
    Observable<BaseResponse<DeviceRequestModel>> findApplicationByDeviceSnAndUserId(@Query("device_sn") String deviceSn, @Query("user_id") String user_id, @Query("org_id") String org_id);

    /**
     * 解散企业
     */
    @POST("organization/v2.3/org/dismiss")
    Observable<BaseResponse<Object>> dismissOrg(@Body Map<String, String> param);

    /**
     * 接受成员的绑定请求
     */
    @POST("organization/v2.0/orgUser/acceptBindMember")
    Observable<BaseResponse<Object>> acceptBindMember(@Body Map<String, Object> param);

    /**
     * 获取转让企业所有权的令牌
     */
    @GET("organization/v2.0/org/getChangeOrgSuToken")
    Observable<BaseResponse<GroupQrcodeTokenModel>> getChangeOrgSuToken(@Query("org_id") String org_id, @Query("user_id") String user_id, @Query("veri_code") String veri_code);

    /**
     * 拒绝绑定申请
     */
    @POST("organization/v2.0/orgUser/rejectBindMember")
    Observable<BaseResponse<Object>> rejectBindMember(@Body Map<String, Object> param);

    /**
     * 验证企业邀请码
     */
    @GET("organization/v2.0/org/validateOrgInviteToken")
    Observable<BaseResponse<VelidateOrgInviteTokenModel>> validateOrgInviteToken(@Query("org_id") String org_id, @Query("admin_id") String admin_id, @Query("token") String token);

    /**
     * 向企业添加用户
     */
    @POST("organization/v2.0/orgUser/addUser")
    Observable<BaseResponse<GroupUserDetailModel>> addUser(@Body Map<String, Object> param);

    /**
     * 删除企业成员
     */
    @POST("organization/v2.0/orgUser/deleteUser")
    Observable<BaseResponse<Object>> deleteUser(@Body Map<String, String> param);

    /**
     * 编辑企业成员信息
     */
    @POST("organization/v2.0/orgUser/updateUser")
    Observable<BaseResponse<GroupUserDetailModel>> updateUser(@Body Map<String, String> param);

    /**
     * 根据时间戳同步指定企业中的成员角色
     */
    @GET("organization/v2.0/memberRole/findRoleByOrgIdAndUpdateTimeGreaterThan")
    Observable<BaseResponse<List<AdminModel>>> findRoleByOrgIdAndUpdateTime(@QueryMap Map<String, Object> maps);

    /**
     * 批量添加成员角色
     */
    @POST("organization/v2.0/memberRole/batchAdd")
    Observable<BaseResponse<Object>> batchAddAdminRole(@Body Map<String, Object> param);

    /**
     * 删除成员角色
     */
    @POST("organization/v2.0/memberRole/delete")
    Observable<BaseResponse<Object>> deleteAdminRole(@Body Map<String, String> param);

    /**
     * 根据多个成员id获取用户信息
     */
    @POST("organization/v2.0/orgUser/findUserInfoByMemberIds")
    Observable<BaseResponse<List<GroupUserModel>>> findUserInfoByMemberIds(@Body Map<String, Object> param);

    /**
     * 接受企业邀请
     */
    @POST("organization/v2.0/orgUser/acceptOrgInvitationWithUserId")
    Observable<BaseResponse<Object>> acceptOrgInvitationWithUserId(@Body Map<String, Object> param);

// 创建个人组织
    @POST("organization/v2.0/org/createPersonal")
    Observable<BaseResponse<GroupModel>> createPersonal(@Body Map<String, String> param);

    /**
     * 绑定设备
     */
    @POST("organization/v2.0/orgDevice/bind")
    Observable<BaseResponse<BoundDevice>> bindDevice(@Body Map<String, Object> param);

    /**
     * 提交设备申请
     */
    @POST("organization/v2.0/deviceApplication/apply")
    Observable<BaseResponse<Object>> applyDevice(@Body Map<String, String> param);

    /**
     * 删除绑定的设备
     */
    @POST("organization/v2.3/orgDevice/delete")
    Observable<BaseResponse<Object>> deleteOrgDevice(@Body Map<String, String> param);

    /**
     * 修订设备信息
     */
    @POST("organization/v2.0/orgDevice/updateDeviceInfo")
    Observable<BaseResponse<BoundDevice>> updateDeviceInfo(@Body Map<String, String> param);

    /**
     * 根据设备sn和企业id获取访客权限申请
     */
    @GET("organization/v2.0/deviceApplication/findApplicationByDeviceSnAndOrgId")
    Observable<BaseResponse<VisitorListModel>> findApplicationByDeviceSnAndOrgId(@QueryMap Map<String, Object> param);

    /**
     * 通过访客申请
     */
    @POST("organization/v2.0/deviceApplication/acceptApplication")
    Observable<BaseResponse<Object>> acceptApplication(@Body Map<String, String> param);

    /**
     * 拒绝访客申请
     */
    @POST("organization/v2.0/deviceApplication/rejectApplication")
    Observable<BaseResponse<Object>> rejectApplication(@Body Map<String, String> param);

    // ---- The Kotlin program's repositories (package repository, c7): the same endpoints, their
    // data read into the data.bean classes (Single<BaseApiResponse<...>>, Moshi through repository.Api).

    @GET("organization/v2.3/org/findOrgDetailByUserId")
    Single<BaseApiResponse<List<UserGroupInfo>>> userGroups(@Query("user_id") String userId);

    /**
     * Takes only org_id, and the data is a bare Boolean. A null org id leaves the parameter out.
     */
    @GET("organization/v2.0/orgUser/isJoined")
    Single<BaseApiResponse<Boolean>> orgJoined(@Query("org_id") String orgId);

    /**
     * Read side of saveOrgProp, on the same v2.1 orgProp service.
     */
    @GET("organization/v2.1/orgProp/findOrgProp")
    Single<BaseApiResponse<GroupPropInfo>> orgProp(@Query("org_id") String orgId);

    /**
     * Uses the same route as setOrgProp, which takes a String-only map. This one accepts any value
     * type in the body.
     */
    @POST("organization/v2.1/orgProp/setOrgProp")
    Single<BaseApiResponse<Object>> saveOrgProp(@Body Map<String, Object> params);

    /**
     * Uses the same paged route as findDeviceInfoByPage. The data is read as a PageInfo of
     * GroupBoundDevice rather than DevicePageInfo, and the paging keys live in the params map.
     */
    @POST("organization/v2.0/orgDevice/findDeviceInfoByPage")
    Single<BaseApiResponse<PageInfo<GroupBoundDevice>>> devicePage(@Body Map<String, Object> params);

    /**
     * Uses the same route as bindDevice, but the data is read only as Object, so the BoundDevice
     * shape is not decoded.
     */
    @POST("organization/v2.0/orgDevice/bind")
    Single<BaseApiResponse<Object>> bindToOrg(@Body Map<String, Object> params);

    /**
     * Uses the same route as bindToPersonal. The resulting device is read only as Object.
     */
    @POST("organization/v2.0/orgDevice/bindToPersonal")
    Single<BaseApiResponse<Object>> bindToUser(@Body Map<String, Object> params);

    /**
     * Uses the same route as updateDeviceInfo and sends whatever fields the map holds. The updated
     * device comes back untyped.
     */
    @POST("organization/v2.0/orgDevice/updateDeviceInfo")
    Single<BaseApiResponse<Object>> renameDevice(@Body Map<String, Object> params);

    /**
     * Uses the same v2.3 delete route as deleteOrgDevice.
     */
    @POST("organization/v2.3/orgDevice/delete")
    Single<BaseApiResponse<Object>> unbindDevice(@Body Map<String, Object> params);

    /**
     * Uses the same v2.12 route as createCompany. The created company comes back as Object instead
     * of GroupModel.
     */
    @POST("organization/v2.12/org/createCompany")
    Single<BaseApiResponse<Object>> createOrg(@Body Map<String, Object> params);

    /**
     * Uses the same v2.3 route as updateOrg. Map values may be any type here, not only strings.
     */
    @POST("organization/v2.3/org/update")
    Single<BaseApiResponse<Object>> updateOrgInfo(@Body Map<String, Object> params);

    /**
     * Reads the org detail into GroupDetail. jsOrgDetail below uses the identical route with a
     * different bean.
     */
    @GET("organization/v2.3/org/findOrgDetailByOrgId")
    Single<BaseApiResponse<GroupDetail>> orgDetail(@Query("org_id") String orgId);

    /**
     * A second mapping of the same response, into JsSdkOrgDetail. Each caller decodes only the
     * fields its bean declares.
     */
    @GET("organization/v2.3/org/findOrgDetailByOrgId")
    Single<BaseApiResponse<JsSdkOrgDetail>> jsOrgDetail(@Query("org_id") String orgId);

    /**
     * Takes org_id alone and reads the data as GroupStatistics.
     */
    @GET("organization/v2.0/org/statistics")
    Single<BaseApiResponse<GroupStatistics>> statistics(@Query("org_id") String orgId);

    /**
     * Uses the same route as getOrgInviteToken, but org_id and user_id travel inside a query map.
     * Their key names are up to the caller, and null values throw.
     */
    @GET("organization/v2.0/org/getOrgInviteToken")
    Single<BaseApiResponse<GroupInviteQrCodeInfo>> inviteQrCode(@QueryMap Map<String, Object> params);

    /**
     * Uses the same route as validateOrgInviteToken. The org_id, admin_id and token values taken
     * there as separate arguments must be map entries here.
     */
    @GET("organization/v2.0/org/validateOrgInviteToken")
    Single<BaseApiResponse<QrGroupInfo>> qrGroupInfo(@QueryMap Map<String, Object> params);

    /**
     * Joins through the same route as acceptOrgInvitationWithUserId.
     */
    @POST("organization/v2.0/orgUser/acceptOrgInvitationWithUserId")
    Single<BaseApiResponse<Object>> joinByQrCode(@Body Map<String, Object> params);

    /**
     * The body keys for the invitation are defined by the server.
     */
    @POST("organization/v2.0/orgUser/invite")
    Single<BaseApiResponse<Object>> invite(@Body Map<String, Object> params);

    /**
     * Shares its name with IntegrationApi.invitesByMobile, but targets the organization service
     * path. Callers must pick the interface deliberately.
     */
    @GET("organization/v2.3/org/findNotBindCompanyByMobile")
    Single<BaseApiResponse<List<GroupInviteInfo>>> invitesByMobile(@Query("mobile") String mobile);

    /**
     * Uses the same batchAcceptBindMember route as the Observable method of that name.
     */
    @POST("organization/v2.0/orgUser/batchAcceptBindMember")
    Single<BaseApiResponse<Object>> answerInvite(@Body Map<String, Object> params);

    /**
     * Uses the same v2.11 quitOrg route.
     */
    @POST("organization/v2.11/orgUser/quitOrg")
    Single<BaseApiResponse<Object>> quit(@Body Map<String, Object> params);

    /**
     * Uses the same sendDismissSms route as the Observable method, and sends only org_id.
     */
    @GET("organization/v2.0/org/sendDismissSms")
    Single<BaseApiResponse<Object>> dismissCode(@Query("org_id") String orgId);

    /**
     * Uses the same sendChangeOrgSuSms route, and sends only org_id.
     */
    @GET("organization/v2.0/org/sendChangeOrgSuSms")
    Single<BaseApiResponse<Object>> changeSuCode(@Query("org_id") String orgId);

    /**
     * Uses the same v2.3 dismiss route as dismissOrg, which only takes String values.
     */
    @POST("organization/v2.3/org/dismiss")
    Single<BaseApiResponse<Object>> dismiss(@Body Map<String, Object> params);

    /**
     * Uses the changeOrgSu route, which is versioned v2.0, while dismiss uses v2.3.
     */
    @POST("organization/v2.0/org/changeOrgSu")
    Single<BaseApiResponse<Object>> transferSu(@Body Map<String, Object> params);

    /**
     * Calls the update-time sync route with only org_id, so no update_time or size is sent. In
     * findRoleByOrgIdAndUpdateTime the caller's map decides these instead.
     */
    @GET("organization/v2.0/memberRole/findRoleByOrgIdAndUpdateTimeGreaterThan")
    Single<BaseApiResponse<List<AdminInfo>>> admins(@Query("org_id") String orgId);

    /**
     * Uses the same memberRole batchAdd route as batchAddAdminRole.
     */
    @POST("organization/v2.0/memberRole/batchAdd")
    Single<BaseApiResponse<Object>> addAdmins(@Body Map<String, Object> params);

    /**
     * Uses the same memberRole delete route, with an Object-valued body.
     */
    @POST("organization/v2.0/memberRole/delete")
    Single<BaseApiResponse<Object>> removeAdmin(@Body Map<String, Object> params);

    /**
     * Uses the same addUser route. The returned member detail is read only as Object.
     */
    @POST("organization/v2.0/orgUser/addUser")
    Single<BaseApiResponse<Object>> addMemberByPhone(@Body Map<String, Object> params);

    /**
     * The data is read as a list of MemberAddErrorInfo entries rather than the created members.
     */
    @POST("organization/v2.0/orgUser/addMembers")
    Single<BaseApiResponse<List<MemberAddErrorInfo>>> addMembers(@Body Map<String, Object> params);

    /**
     * Sends both org_id and dept_id as query values. A null deptId omits that parameter.
     */
    @GET("organization/v2.0/dept/findDepartments")
    Single<BaseApiResponse<List<DepartmentInfo>>> departments(@Query("org_id") String orgId, @Query("dept_id") String deptId);

    /**
     * The paging keys go in the query map, and the data comes back as a PageInfo of MemberInfo.
     */
    @GET("organization/v2.0/orgUser/findMemberPage")
    Single<BaseApiResponse<PageInfo<MemberInfo>>> memberPage(@QueryMap Map<String, Object> params);

    /**
     * Uses the same sync route as findMemberByOrgIdAndUpdateTime, but every query parameter comes
     * from the map. The data is read as JsSdkMember.
     */
    @GET("organization/v2.0/orgUser/findMemberByOrgIdAndUpdateTimeGreaterThan")
    Single<BaseApiResponse<List<JsSdkMember>>> jsMembers(@QueryMap Map<String, Object> params);

    /**
     * Uses the deleteUser route with an Object-valued body.
     */
    @POST("organization/v2.0/orgUser/deleteUser")
    Single<BaseApiResponse<Object>> removeMember(@Body Map<String, Object> params);

    /**
     * Argument order is member first, then org, matching findUserDetailByMemberId. Most methods
     * here take the org id first.
     */
    @GET("organization/v2.0/orgUser/findUserDetailByMemberId")
    Single<BaseApiResponse<MemberDetailInfo>> memberDetail(@Query("member_id") String memberId, @Query("org_id") String orgId);

    /**
     * Uses the updateUser route. The edited detail is read only as Object.
     */
    @POST("organization/v2.0/orgUser/updateUser")
    Single<BaseApiResponse<Object>> updateMember(@Body Map<String, Object> params);

    /**
     * Uses the same org and mobile lookup as findUserInfoByOrgIdAndMobile, decoded into
     * JoinGroupInfo.
     */
    @GET("organization/v2.0/orgUser/findUserInfoByOrgIdAndMobile")
    Single<BaseApiResponse<JoinGroupInfo>> membership(@Query("org_id") String orgId, @Query("mobile") String mobile);

    /**
     * Uses the same route as findOrgUserDetailByOrgIdAndUserId, read into JsSDkUserMemberInfo.
     */
    @GET("organization/v2.0/orgUser/findOrgUserDetailByOrgIdAndUserId")
    Single<BaseApiResponse<JsSDkUserMemberInfo>> userMember(@Query("org_id") String orgId, @Query("user_id") String userId);

    /**
     * Uses the createDepartment route. The created department is read only as Object.
     */
    @POST("organization/v2.0/dept/createDepartment")
    Single<BaseApiResponse<Object>> addDepartment(@Body Map<String, Object> params);

    /**
     * Uses the same batch move route as batchMoveDepartmentMember.
     */
    @POST("organization/v2.0/dept/batchMoveDepartmentMember")
    Single<BaseApiResponse<Object>> moveMembers(@Body Map<String, Object> params);

    /**
     * Keyed by org_id and dept_id, read into DepartmentDetailInfo.
     */
    @GET("organization/v2.0/dept/detail")
    Single<BaseApiResponse<DepartmentDetailInfo>> departmentDetail(@Query("org_id") String orgId, @Query("dept_id") String deptId);

    /**
     * Uses the updateDepartment route.
     */
    @POST("organization/v2.0/dept/updateDepartment")
    Single<BaseApiResponse<Object>> saveDepartment(@Body Map<String, Object> params);

    /**
     * Uses the deleteDepartment route.
     */
    @POST("organization/v2.0/dept/deleteDepartment")
    Single<BaseApiResponse<Object>> removeDepartment(@Body Map<String, Object> params);

    /**
     * Uses the same rejectBindMember route as the Observable method.
     */
    @POST("organization/v2.0/orgUser/rejectBindMember")
    Single<BaseApiResponse<Object>> rejectInvite(@Body Map<String, Object> params);

    /**
     * 群访客列表
     */
    @GET("organization/v2.0/orgUser/findGuestList")
    Observable<BaseResponse<VisitorListModel>> findGuestList(@QueryMap Map<String, Object> param);

    /**
     * 把已有成员的账号加入群组
     */
    @POST("organization/v2.0/orgUser/addGroupMember")
    Observable<BaseResponse<GroupUserModel>> addGroupMember(@Query("org_id") String org_id, @Query("member_id") String member_id);
}
