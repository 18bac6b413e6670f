/*
 * Models the response of a device binding request. The class extends BaseResult, parameterised
 * with itself, and adds a result field. That field's nested type gathers the device, its
 * organisation and four app lists. Callers read the nested object through getResult and then its
 * getters, which return the stored references without copying.
 */
package com.valvotra.app.comm.entity.device.printer;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:绑定设备返回结果
 */
public class BindDeviceSnBindInfoResult extends BaseResult<BindDeviceSnBindInfoResult> {

    private BindDeviceSnBindInfo result;

    public BindDeviceSnBindInfo getResult() {
        return result;
    }

    public void setResult(BindDeviceSnBindInfo result) {
        this.result = result;
    }

    /**
     * Declared static, so it can be created and serialized without an outer instance, and its own
     * Serializable marker is enough.
     */
    public static class BindDeviceSnBindInfo implements Serializable {

        /**
         * Each of these fields is null until a setter or a deserializer fills it. A response
         * without a given section therefore leaves the matching getter returning null.
         */
        private Device device;
        private List<DeliApp> installed_apps;
        private List<DeliApp> unbind_apps;
        private OrganizationDetail organization;
        private List<DeliApp> uninstalled_apps;
        private List<DeliApp> bind_apps;

        public List<DeliApp> getUnbind_apps() {
            return unbind_apps;
        }

        public void setUnbind_apps(List<DeliApp> unbind_apps) {
            this.unbind_apps = unbind_apps;
        }

        public Device getDevice() {
            return device;
        }

        public void setDevice(Device device) {
            this.device = device;
        }

        public OrganizationDetail getOrganization() {
            return organization;
        }

        public void setOrganization(OrganizationDetail organization) {
            this.organization = organization;
        }

        public List<DeliApp> getUninstalled_apps() {
            return uninstalled_apps;
        }

        public void setUninstalled_apps(List<DeliApp> uninstalled_apps) {
            this.uninstalled_apps = uninstalled_apps;
        }

        public List<DeliApp> getBind_apps() {
            return bind_apps;
        }

        public void setBind_apps(List<DeliApp> bind_apps) {
            this.bind_apps = bind_apps;
        }

        public List<DeliApp> getInstalled_apps() {
            return installed_apps;
        }

        public void setInstalled_apps(List<DeliApp> installed_apps) {
            this.installed_apps = installed_apps;
        }



    }
}
