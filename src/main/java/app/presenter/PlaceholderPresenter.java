/*
 * Binds the base presenter to a DeviceApi and a ViewMarker view, and adds no requests of its own.
 */
package app.presenter;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;

import app.api.DeviceApi;
import app.view.ViewMarker;

public class PlaceholderPresenter extends BasePresenter<DeviceApi, ViewMarker> {

    public PlaceholderPresenter(Context context) {
        super(context);
    }
}
