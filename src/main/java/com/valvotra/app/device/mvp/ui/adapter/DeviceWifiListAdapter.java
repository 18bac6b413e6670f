/*
 * Binds the device's Wi-Fi list, one SSID per row, and reports a tap to the listener as a view and
 * an adapter position. The caller keeps the list and looks the row up by that position.
 */
package com.valvotra.app.device.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.access.common.model.result.WifiListResult;
import com.valvotra.app.device.R;

import java.util.List;

/** The Wi-Fi networks a device sees (read over its hotspot); a tap hands the row to the listener. */
public class DeviceWifiListAdapter extends RecyclerView.Adapter<DeviceWifiListAdapter.WifiHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    private final Context context;
    /**
     * The caller's list is stored as given, so the caller must change it and then notify this
     * adapter; a null list shows no rows.
     */
    private final List<WifiListResult.WifiInfo> wifiList;
    private final OnItemClickListener listener;

    public DeviceWifiListAdapter(Context context, List<WifiListResult.WifiInfo> wifiList, OnItemClickListener listener) {
        this.context = context;
        this.wifiList = wifiList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public WifiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WifiHolder(LayoutInflater.from(context).inflate(R.layout.item_device_wifi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WifiHolder holder, int position) {
        holder.ssidText.setText(wifiList.get(position).getSsid());
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not captured at bind time, because rows
            // may have moved since then. NO_POSITION means the row is being removed and is
            // skipped.
            int pos = holder.getBindingAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return wifiList == null ? 0 : wifiList.size();
    }

    static class WifiHolder extends RecyclerView.ViewHolder {
        final TextView ssidText;

        WifiHolder(@NonNull View itemView) {
            super(itemView);
            ssidText = itemView.findViewById(R.id.ssid_text);
        }
    }
}
