/*
 * Binds a notification list row. Three variables (a UserNotifyMessage, a Boolean and a String) are
 * stored by their setters, which set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and pushes only the affected values into the views. From the
 * message it picks an avatar drawable by upper-cased type, hides the icon once the message is
 * read, and sets two texts. The Boolean toggles a second view and the String fills a third text.
 * Bit 0x8, set by invalidateAll, forces every group to refresh.
 */
package com.valvotra.app.smartoffice.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.data.bean.UserNotifyMessage;

public class ItemNotifyBindingImpl extends ItemNotifyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression, each mapped to its slot in the bindings
     * array, so layout_content lands at 7 and divider at 8.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_content, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final ImageView iconView;

    /**
     * Nine slots cover binding indices 0 through 8, the highest being the divider at 8; any index
     * above 8 would need this count raised too.
     */
    public ItemNotifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemNotifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[8]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        // Clearing the tags removes the markers that mapBindings used to find each view, so they
        // do not remain on the inflated views.
        this.avatarImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[6];
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        // Starts with everything dirty so the first pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags rather than ORing them, because 0x8 alone is enough: every
            // mask in executeBindings (0x9, 0xa, 0xc) includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, whether from a setter or from invalidateAll, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 7, 5 and 11 match the ids each setter passes to notifyPropertyChanged. Any other id
        // returns false, so the caller knows this layout has no such variable. A value of the
        // wrong type throws ClassCastException from the cast.
        if (7 == variableId) {
            setNotifyMessage((com.valvotra.app.smartoffice.data.bean.UserNotifyMessage) variable);
        } else if (5 == variableId) {
            setRead((java.lang.Boolean) variable);
        } else if (11 == variableId) {
            setNotifyTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNotifyMessage(@Nullable com.valvotra.app.smartoffice.data.bean.UserNotifyMessage NotifyMessage) {
        this.mNotifyMessage = NotifyMessage;
        synchronized (this) {
            // Bit 0x1 marks the message; it is set before the rebind request so the pending pass
            // sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setRead(@Nullable java.lang.Boolean Read) {
        this.mRead = Read;
        synchronized (this) {
            // Bit 0x2 marks the read flag, which is refreshed under mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setNotifyTitle(@Nullable java.lang.String NotifyTitle) {
        this.mNotifyTitle = NotifyTitle;
        synchronized (this) {
            // Bit 0x4 marks the title, which is refreshed under mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes 0 local fields, so
        // there is no field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a setter that runs during
            // binding sets its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserNotifyMessage notifyMessage = mNotifyMessage;
        java.lang.Boolean read = mRead;
        java.lang.String notifyTitle = mNotifyTitle;
        boolean notifyMessageTypeToUpperCaseEqualsBENEFITS = false;
        java.lang.String notifyMessageType = null;
        int notifyMessageReadViewGONEViewVISIBLE = 0;
        java.lang.String notifyMessageTypeToUpperCase = null;
        boolean notifyMessageTypeToUpperCaseEqualsWORK = false;
        java.lang.String notifyMessageMessage = null;
        java.lang.String notifyMessageTypeName = null;
        int readViewVISIBLEViewGONE = 0;
        boolean notifyMessageTypeToUpperCaseEqualsDEVICE = false;
        Drawable otherTypeDrawable = null;
        Drawable avatarDrawable = null;

        if ((dirtyFlags & 0x9L) != 0) {
            // read notifyMessage.read
            boolean notifyMessageRead = false;
            // With a null message every read stays null or false. The icon then stays visible,
            // both texts get null, and the type falls through to the system icon.
            if (notifyMessage != null) {
                notifyMessageRead = notifyMessage.isRead();
                // read notifyMessage.type
                notifyMessageType = notifyMessage.getType();
                // read notifyMessage.message
                notifyMessageMessage = notifyMessage.getMessage();
                // read notifyMessage.typeName
                notifyMessageTypeName = notifyMessage.getTypeName();
            }
            if (notifyMessageRead) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
            // the mark is hidden once the message was read
            notifyMessageReadViewGONEViewVISIBLE = notifyMessageRead ? View.GONE : View.VISIBLE;
            if (notifyMessageType != null) {
                notifyMessageTypeToUpperCase = notifyMessageType.toUpperCase(java.util.Locale.ROOT);
            }
            if (notifyMessageTypeToUpperCase != null) {
                notifyMessageTypeToUpperCaseEqualsWORK = notifyMessageTypeToUpperCase.equals("WORK");
            }
            // Bit 0x400 records that the type is not WORK and gates the DEVICE and BENEFITS checks
            // below.
            if (notifyMessageTypeToUpperCaseEqualsWORK) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // read safeUnbox(read)
            boolean readJavaLangBooleanFalse = ViewDataBinding.safeUnbox(read);
            if (readJavaLangBooleanFalse) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            readViewVISIBLEViewGONE = readJavaLangBooleanFalse ? View.VISIBLE : View.GONE;
        }
        // the avatar follows the upper-cased type: WORK, DEVICE, BENEFITS, otherwise the system icon
        if ((dirtyFlags & 0x400L) != 0) {
            // Runs only when the type is not WORK; the type is read and upper-cased again for this
            // branch.
            if (notifyMessage != null) {
                notifyMessageType = notifyMessage.getType();
            }
            if (notifyMessageType != null) {
                notifyMessageTypeToUpperCase = notifyMessageType.toUpperCase(java.util.Locale.ROOT);
            }
            if (notifyMessageTypeToUpperCase != null) {
                notifyMessageTypeToUpperCaseEqualsDEVICE = notifyMessageTypeToUpperCase.equals("DEVICE");
            }
            if (notifyMessageTypeToUpperCaseEqualsDEVICE) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        }
        // Bit 0x100 means neither WORK nor DEVICE, so the choice narrows to the offer icon for
        // BENEFITS or the system icon for any other type, including null.
        if ((dirtyFlags & 0x100L) != 0) {
            if (notifyMessageTypeToUpperCase != null) {
                notifyMessageTypeToUpperCaseEqualsBENEFITS = notifyMessageTypeToUpperCase.equals("BENEFITS");
            }
            if (notifyMessageTypeToUpperCaseEqualsBENEFITS) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
            otherTypeDrawable = AppCompatResources.getDrawable(avatarImage.getContext(),
                    notifyMessageTypeToUpperCaseEqualsBENEFITS ? R.drawable.ic_offer_notify : R.drawable.ic_system_notify);
        }
        // For DEVICE the device icon is loaded here. For BENEFITS or other types, the drawable
        // from the block above is kept. When 0x400 is unset it is reset to null, since the WORK
        // case uses the work icon instead. Trace: "benefits" is not WORK and not DEVICE, so 0x100
        // is set, giving ic_offer_notify, which stays.
        if ((dirtyFlags & 0x400L) != 0) {
            if (notifyMessageTypeToUpperCaseEqualsDEVICE) {
                otherTypeDrawable = AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.ic_device_notify);
            }
        } else {
            otherTypeDrawable = null;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Trace: "work" gives WORK true and ic_work_notify; "device" gives WORK false, DEVICE
            // true and ic_device_notify; a null type gives ic_system_notify.
            avatarDrawable = notifyMessageTypeToUpperCaseEqualsWORK
                    ? AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.ic_work_notify)
                    : otherTypeDrawable;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Only a message change or invalidateAll reaches these four views, so changing read or
            // the title leaves the avatar and texts untouched.
            ImageViewBindingAdapter.setImageDrawable(this.avatarImage, avatarDrawable);
            this.iconView.setVisibility(notifyMessageReadViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.titleText, notifyMessageMessage);
            TextViewBindingAdapter.setText(this.timeText, notifyMessageTypeName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Visible when read is true, gone when it is false or null. This is the opposite sense
            // to iconView, which hides once the message itself is read.
            this.mboundView5.setVisibility(readViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The title string goes into contentText and is refreshed only on bit 0x4 or 0x8.
            TextViewBindingAdapter.setText(this.contentText, notifyTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
