/*
 * Connects the four option rows of the add-member screen to the click handler. Each row gets its
 * own ClickDispatcher, built with this binding and a fixed source id from 1 to 4. executeBindings
 * attaches the dispatchers to the rows through AvatarBindingAdapter.bindClick. onClick turns a
 * source id into one handler method. onClick reads mListener when the click happens, so a handler
 * set later takes effect without attaching anything again. The flag word has two bits: 0x1 records
 * a listener change and 0x2 a full rebind, and only 0x2 leads to work in executeBindings.
 */
package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

import bindingadapter.AvatarBindingAdapter;
import callback.ClickDispatcher;

public class FragmentAddMemberBindingImpl extends FragmentAddMemberBinding implements ClickDispatcher.ClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar and the icon and label views appear here, in slots 5 to 13. The four
        // rows (slots 1 to 4) and the root (slot 0) are not in this table; their tags are cleared
        // in the constructor after mapping.
        sViewsWithIds.put(R.id.layout_toolbar, 5);
        sViewsWithIds.put(R.id.iv_phone, 6);
        sViewsWithIds.put(R.id.tv_phone, 7);
        sViewsWithIds.put(R.id.iv_contacts, 8);
        sViewsWithIds.put(R.id.tv_contacts, 9);
        sViewsWithIds.put(R.id.iv_batch, 10);
        sViewsWithIds.put(R.id.tv_batch, 11);
        sViewsWithIds.put(R.id.iv_qrcode, 12);
        sViewsWithIds.put(R.id.tv_qrcode, 13);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @Nullable
    public final Runnable mCallback3;
    @Nullable
    public final Runnable mCallback4;
    @Nullable
    public final Runnable mCallback1;
    @Nullable
    public final Runnable mCallback2;

    public FragmentAddMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 14 covers slots 0 to 13. It must be greater than the highest index, which
        // is 13 for tv_qrcode.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentAddMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , bindings[5] != null ? LayoutWhiteToolbarBinding.bind((View) bindings[5]) : null
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            );
        // The four rows carry bindings, so their marker tags are removed once they have been
        // mapped to slots 1 to 4.
        this.layoutPhone.setTag(null);
        this.layoutBatch.setTag(null);
        this.layoutContacts.setTag(null);
        this.layoutQrcode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickDispatcher(this, 3);
        mCallback4 = new ClickDispatcher(this, 4);
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback2 = new ClickDispatcher(this, 2);
        // Sets the full-rebind bit, so the first pass attaches all four click dispatchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit that executeBindings checks. Clearing the listener bit here does
                // not matter, because that bit never leads to work.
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
        // Variable id 1 is the listener, and any other id is refused with false. The value is
        // cast, so an object that is not a ClickHandler throws ClassCastException.
        if (1 == variableId) {
            setListener((com.valvotra.app.smartoffice.ui.fragment.group.AddMemberFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.valvotra.app.smartoffice.ui.fragment.group.AddMemberFragment.ClickHandler Listener) {
        // Only the flag update below is locked. The field itself is written outside the lock.
        this.mListener = Listener;
        synchronized(this) {
            // Sets the listener-change bit only. executeBindings ignores it, which is enough
            // because onClick reads mListener fresh on every click.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, the same id that setVariable accepts for the
        // listener.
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
            // Takes the flags and resets them under the lock. A setListener call during the pass
            // therefore sets bits for the next pass and does not lose them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x2, so 0x2 & 0x2 is nonzero and the clicks are
        // attached. After only a setListener call the flags are 0x1, so 0x1 & 0x2 = 0 and nothing
        // is attached again.
        if ((dirtyFlags & 0x2L) != 0) {
            // The ids do not follow the order of the rows: batch gets dispatcher 3 and contacts
            // gets dispatcher 2. onClick's cases depend on these pairs.
            AvatarBindingAdapter.bindClick(this.layoutPhone, mCallback1);
            AvatarBindingAdapter.bindClick(this.layoutBatch, mCallback3);
            AvatarBindingAdapter.bindClick(this.layoutContacts, mCallback2);
            AvatarBindingAdapter.bindClick(this.layoutQrcode, mCallback4);
        }
    }
    @Override
    public final void onClick(int sourceId) {
        switch(sourceId) {
            case 3: {
                // The handler is copied into a local, so the null check and the call use the same
                // reference even if setListener runs in between.
                com.valvotra.app.smartoffice.ui.fragment.group.AddMemberFragment.ClickHandler listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // Id 3 comes from the batch row, which leads to the import-help screen.
                    listener.navigateToImportHelp();
                }
                break;
            }
            case 4: {
                com.valvotra.app.smartoffice.ui.fragment.group.AddMemberFragment.ClickHandler listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // Id 4 comes from the QR code row.
                    listener.navigateToQrCode();
                }
                break;
            }
            case 1: {
                com.valvotra.app.smartoffice.ui.fragment.group.AddMemberFragment.ClickHandler listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // Id 1 comes from the phone row.
                    listener.navigateToAddByPhone();
                }
                break;
            }
            case 2: {
                com.valvotra.app.smartoffice.ui.fragment.group.AddMemberFragment.ClickHandler listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // Id 2 comes from the contacts row, which asks for the contacts permission
                    // instead of navigating directly.
                    listener.requestContactPermission();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1L listener changed, 0x2L rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
