/*
 * Connects seven text views to the methods of a listener. The constructor maps the view tree,
 * wraps click ids 1 to 7 in ClickDispatcher runnables and marks everything dirty. executeBindings
 * then hands each view its runnable through AvatarBindingAdapter.setOnClick. A click comes back
 * through onClick with its id, which reads the current mListener and calls the matching method, so
 * a listener replaced with setListener takes effect on the next click without re-registering
 * handlers. mDirtyFlags is guarded by synchronized(this) and holds the two bits listed at the end
 * of the class.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvotra.app.smartoffice.R;

import adapter.AvatarBindingAdapter;
import callback.ClickDispatcher;

public class FragmentSettingBindingImpl extends FragmentSettingBinding implements ClickDispatcher.ClickListener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        VIEW_IDS.put(R.id.layout_toolbar, 8);
        VIEW_IDS.put(R.id.tv_privacy, 9);
        VIEW_IDS.put(R.id.layout_privacy, 10);
        VIEW_IDS.put(R.id.tv_others, 11);
        VIEW_IDS.put(R.id.layout_others, 12);
        VIEW_IDS.put(R.id.tv_home_help, 13);
        VIEW_IDS.put(R.id.tv_home_help_hint, 14);
        VIEW_IDS.put(R.id.switch_home_help, 15);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvAdSetting;
    @NonNull
    public final android.widget.TextView tvUserPrivacy;
    @NonNull
    public final android.widget.TextView tvSdkDoc;
    @NonNull
    public final android.widget.TextView tvAboutUs;
    @NonNull
    public final android.widget.TextView tvClearCache;
    // click callbacks, each dispatching its id to onClick
    @Nullable
    public final Runnable mCallback6;
    /**
     * Each callback carries the id matching its field suffix; for example, mCallback7 carries 7,
     * and executeBindings gives it to tvUser.
     */
    @Nullable
    public final Runnable mCallback7;
    @Nullable
    public final Runnable mCallback4;
    @Nullable
    public final Runnable mCallback5;
    @Nullable
    public final Runnable mCallback1;
    @Nullable
    public final Runnable mCallback2;
    @Nullable
    public final Runnable mCallback3;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the root, the seven clickable views and the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
    }
    public FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (bindings[8] != null) ? com.valvotra.app.smartoffice.databinding.LayoutWhiteToolbarBinding.bind((android.view.View) bindings[8]) : null
            , (android.widget.Switch) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag on each tagged view it keeps, including tvUser and tvVersion, which the
        // parent already holds.
        this.tvUser.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAdSetting = (android.widget.TextView) bindings[2];
        this.tvAdSetting.setTag(null);
        this.tvUserPrivacy = (android.widget.TextView) bindings[3];
        this.tvUserPrivacy.setTag(null);
        this.tvSdkDoc = (android.widget.TextView) bindings[4];
        this.tvSdkDoc.setTag(null);
        this.tvAboutUs = (android.widget.TextView) bindings[5];
        this.tvAboutUs.setTag(null);
        this.tvClearCache = (android.widget.TextView) bindings[6];
        this.tvClearCache.setTag(null);
        this.tvVersion.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickDispatcher(this, 6);
        mCallback7 = new ClickDispatcher(this, 7);
        mCallback4 = new ClickDispatcher(this, 4);
        mCallback5 = new ClickDispatcher(this, 5);
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback3 = new ClickDispatcher(this, 3);
        // Sets only the full-rebind bit, so the first executeBindings installs every click
        // handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Any earlier listener bit is overwritten, which loses
                // nothing because the listener is read at click time.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the listener, and its value is cast to SettingFragment.Actions, so any other
        // type throws ClassCastException. Every other id returns false.
        if (1 == variableId) {
            setListener((com.valvotra.app.smartoffice.ui.fragment.setting.SettingFragment.Actions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.valvotra.app.smartoffice.ui.fragment.setting.SettingFragment.Actions Listener) {
        mListener = Listener;
        synchronized(this) {
            // Sets the listener bit. executeBindings does nothing for this bit alone, since the
            // handlers already exist and onClick reads mListener itself.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, then works on the copy outside it, so a
            // setListener that runs during binding leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit installs handlers. On the first pass the flags are 0x2 and this
        // block runs; after a later setListener they are 0x1 and it is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            // The pairs are: tvUser with 7, tvAdSetting with 2, tvUserPrivacy with 3, tvSdkDoc
            // with 4, tvAboutUs with 5, tvClearCache with 6 and tvVersion with 1.
            AvatarBindingAdapter.setOnClick(this.tvUser, this.mCallback7);
            AvatarBindingAdapter.setOnClick(this.tvAdSetting, this.mCallback2);
            AvatarBindingAdapter.setOnClick(this.tvUserPrivacy, this.mCallback3);
            AvatarBindingAdapter.setOnClick(this.tvSdkDoc, this.mCallback4);
            AvatarBindingAdapter.setOnClick(this.tvAboutUs, this.mCallback5);
            AvatarBindingAdapter.setOnClick(this.tvClearCache, this.mCallback6);
            AvatarBindingAdapter.setOnClick(this.tvVersion, this.mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int id) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.valvotra.app.smartoffice.ui.fragment.setting.SettingFragment.Actions listener = mListener;

        // The listener is read once above, so every case sees the same one even if setListener
        // runs meanwhile. A null listener makes every click a no-op, and ids outside 1 to 7 match
        // no case.
        switch(id) {
            case 6: {
                // listener.openClearCache()
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.openClearCache();
                }
                break;
            }
            // Reached from tvUser through mCallback7.
            case 7: {
                // listener.showExitDialog()
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.showExitDialog();
                }
                break;
            }
            case 4: {
                // listener.openSdkDoc()
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.openSdkDoc();
                }
                break;
            }
            case 5: {
                // listener.openAboutUs()
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.openAboutUs();
                }
                break;
            }
            // Reached from tvVersion through mCallback1.
            case 1: {
                // listener.openAccountSafe()
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.openAccountSafe();
                }
                break;
            }
            case 2: {
                // listener.openAdSetting()
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.openAdSetting();
                }
                break;
            }
            case 3: {
                // listener.openUserPrivacy()
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.openUserPrivacy();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
