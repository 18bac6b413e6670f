/*
 * Binds four variables (a day index, a checked flag, a date string and a day label) onto a row
 * holding an icon, a name text, a status text and a status dot image. Each setter stores its
 * value, sets its own bit in mDirtyFlags under the object's lock, notifies listeners with the
 * variable's id and asks for a rebind. executeBindings later takes and clears the bits and updates
 * only the views whose inputs changed. The day index picks the dot's drawable and visibility, the
 * checked flag sets the icon's visibility and both text colours, the label fills the name and the
 * date fills the status text.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvotra.app.smartoffice.R;

public class ItemCheckInDayBindingImpl extends ItemCheckInDayBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all five views are located by mapBindings through the markers in the
        // layout, not by view id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView4;

    public ItemCheckInDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the length of the bindings array; the other constructor unpacks indices 0 to 4
        // from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemCheckInDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable objects are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Each mapped view's tag is cleared once it has been found, so the marker used for lookup
        // does not stay on the view.
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.name.setTag(null);
        this.statusText.setTag(null);
        // Attaching this binding to the root lets the library find the same binding again from the
        // view.
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 sits above the four variable bits (0x1 index, 0x2 checked, 0x4 date,
                // 0x8 label) and is part of every mask in executeBindings, so assigning it alone
                // forces every view to refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this reports pending work even before invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids map to setters here; an unknown id returns false and sets nothing, while a value of
        // the wrong type throws on the cast.
        if (10 == variableId) {
            setDayIndex((java.lang.Integer) variable);
        }
        else if (6 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setDateText((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setDayLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDayIndex(@Nullable java.lang.Integer DayIndex) {
        // Only the dirty bit is set under the lock; the field itself is written before it.
        this.mDayIndex = DayIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id matches the one setVariable routes to this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        // Bit 0x2 makes executeBindings recompute the icon visibility and both text colours.
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setDateText(@Nullable java.lang.String DateText) {
        // Bit 0x4 only affects the status text's content.
        this.mDateText = DateText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setDayLabel(@Nullable java.lang.String DayLabel) {
        // Bit 0x8 only affects the name text's content.
        this.mDayLabel = DayLabel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass uses one consistent set of
        // values.
        java.lang.Integer dayIndex = mDayIndex;
        java.lang.Boolean checked = mChecked;
        java.lang.String dateText = mDateText;
        java.lang.String dayLabel = mDayLabel;
        int javaLangIntegerValue0 = 0;
        boolean javaLangBooleanUnboxChecked = false;
        boolean dayIndexInt0x01Boolean0xInt0x00 = false;
        int checkedVisibleInt0x00IconAndroidViewViewGONE = 0;
        int dayIndexVisibility = 0;
        android.graphics.drawable.Drawable checkedBooleanFalseCheckedShapeGreenCirclePullCheckedShapeRedCircleCheckedDrawableR0x7f0801e3R0x7f0801e1 = null;
        int checkedTrueDayNameAndroidColorWhiteCheckedFalseDayNameAndroidColorSecond_text_color = 0;
        int checkedTrueStatusTextAndroidColorDeep_blueCheckedFalseStatusTextAndroidColorText_color = 0;
        boolean checkedBooleanFalse = false;

        // Mask 0x11 is the day index bit plus the full rebind bit. safeUnbox turns null into 0, so
        // a null index hides the dot just like 0; index 2 shows a green dot, and 1 or 3 show a red
        // one.
        if ((dirtyFlags & 0x11L) != 0) {

                    // read safeUnbox(dayIndex)
                    javaLangIntegerValue0 = androidx.databinding.ViewDataBinding.safeUnbox(dayIndex);
                    // read safeUnbox(dayIndex) == 0
                    dayIndexInt0x01Boolean0xInt0x00 = (javaLangIntegerValue0 == 0);
                    // read safeUnbox(dayIndex) == 2
                    checkedBooleanFalse = (javaLangIntegerValue0 == 2);
            if((dirtyFlags & 0x11L) != 0) {
                if(dayIndexInt0x01Boolean0xInt0x00) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(checkedBooleanFalse) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // the status dot is hidden for day index 0
                if (dayIndexInt0x01Boolean0xInt0x00) {
                    dayIndexVisibility = android.view.View.GONE;
                }
                else {
                    dayIndexVisibility = android.view.View.VISIBLE;
                }

                    // green dot for day index 2, red otherwise
                    if (checkedBooleanFalse) {
                        // The drawable is fetched with the dot view's own context each time the
                        // day index changes, and is not cached.
                        checkedBooleanFalseCheckedShapeGreenCirclePullCheckedShapeRedCircleCheckedDrawableR0x7f0801e3R0x7f0801e1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.shape_green_circle);
                    }
                    else {
                        checkedBooleanFalseCheckedShapeGreenCirclePullCheckedShapeRedCircleCheckedDrawableR0x7f0801e3R0x7f0801e1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.shape_red_circle);
                    }

        }
        // Mask 0x12 is the checked bit plus the full rebind bit; safeUnbox turns a null flag into
        // false.
        if ((dirtyFlags & 0x12L) != 0) {

                // read safeUnbox(checked)
                javaLangBooleanUnboxChecked = androidx.databinding.ViewDataBinding.safeUnbox(checked);
            if((dirtyFlags & 0x12L) != 0) {
                if(javaLangBooleanUnboxChecked) {
                        dirtyFlags |= 0x540L;
                }
                else {
                        dirtyFlags |= 0x2A0L;
                }
            }
                if (javaLangBooleanUnboxChecked) {
                    // For example, checked true gives a white name, a deep blue status text and a
                    // visible icon; false or null gives the second text colour, the plain text
                    // colour and a hidden icon.
                    checkedTrueDayNameAndroidColorWhiteCheckedFalseDayNameAndroidColorSecond_text_color = getColorFromResource(this.name, R.color.white);
                }
                else {
                    checkedTrueDayNameAndroidColorWhiteCheckedFalseDayNameAndroidColorSecond_text_color = getColorFromResource(this.name, R.color.second_text_color);
                }

                    if (javaLangBooleanUnboxChecked) {
                        checkedTrueStatusTextAndroidColorDeep_blueCheckedFalseStatusTextAndroidColorText_color = getColorFromResource(this.statusText, R.color.deep_blue);
                        checkedVisibleInt0x00IconAndroidViewViewGONE = android.view.View.VISIBLE;
                    }
                    else {
                        checkedTrueStatusTextAndroidColorDeep_blueCheckedFalseStatusTextAndroidColorText_color = getColorFromResource(this.statusText, R.color.text_color);
                        checkedVisibleInt0x00IconAndroidViewViewGONE = android.view.View.GONE;
                    }

        }
        // Views are written only after all values are computed, and each group uses the same mask
        // as its computation, so views whose inputs did not change are left alone.
        if ((dirtyFlags & 0x12L) != 0) {

            this.icon.setVisibility(checkedVisibleInt0x00IconAndroidViewViewGONE);
            this.name.setTextColor(checkedTrueDayNameAndroidColorWhiteCheckedFalseDayNameAndroidColorSecond_text_color);
            this.statusText.setTextColor(checkedTrueStatusTextAndroidColorDeep_blueCheckedFalseStatusTextAndroidColorText_color);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The drawable is set even when the dot is about to be hidden for index 0, in which
            // case the red circle is loaded.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, checkedBooleanFalseCheckedShapeGreenCirclePullCheckedShapeRedCircleCheckedDrawableR0x7f0801e3R0x7f0801e1);
            this.mboundView4.setVisibility(dayIndexVisibility);
        }
        // Mask 0x18 is the label bit plus the full rebind bit; a null label is passed through
        // unchanged.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, dayLabel);
        }
        // Mask 0x14 is the date bit plus the full rebind bit.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, dateText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
