/*
 * Concrete binding for fragment_commit that, at construction, locates twenty-one views plus the
 * root with one mapBindings walk. It casts each slot into the parent constructor, registers itself
 * on the root and schedules a first pass. Afterwards it only tracks whether a pass is pending,
 * through mDirtyFlags under the instance lock: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it. No pass ever updates a view.
 */
package com.mirilin.suishoupai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mirilin.suishoupai.R;

public class FragmentCommitBindingImpl extends FragmentCommitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the table order, so slot 1 is my_topbar and slot 21 is keyboard_view; slot
        // 0 is the RelativeLayout root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_topbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.edit_sv, 3);
        sViewsWithIds.put(R.id.spinner_type, 4);
        sViewsWithIds.put(R.id.shooting_requirements, 5);
        sViewsWithIds.put(R.id.spinner_evidence, 6);
        sViewsWithIds.put(R.id.edit_photos_container, 7);
        sViewsWithIds.put(R.id.snpl_moment_add_photos, 8);
        sViewsWithIds.put(R.id.edit_video_container, 9);
        sViewsWithIds.put(R.id.edit_video, 10);
        sViewsWithIds.put(R.id.video_play, 11);
        sViewsWithIds.put(R.id.spinner_car, 12);
        sViewsWithIds.put(R.id.car_num_spin, 13);
        sViewsWithIds.put(R.id.s_edit, 14);
        sViewsWithIds.put(R.id.a_edit, 15);
        // The id timePicker_date keeps its mixed case, yet still reaches the field timePickerDate
        // through slot 16.
        sViewsWithIds.put(R.id.timePicker_date, 16);
        sViewsWithIds.put(R.id.edit_place, 17);
        sViewsWithIds.put(R.id.fixed_position, 18);
        sViewsWithIds.put(R.id.desc, 19);
        sViewsWithIds.put(R.id.save, 20);
        sViewsWithIds.put(R.id.keyboard_view, 21);
    }

    /**
     * -1 sets all bits, so a pass counts as pending from the moment the object exists.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentCommitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root slot plus 21 ids; any new id needs both a new entry above and a larger
        // count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentCommitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast uses the slot from the table: car_num_spin is 13, so bindings[13] becomes
        // carNumSpin, the second argument. Library view types are cast by full name and throw
        // ClassCastException if the layout uses another class.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[15]
            , (com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner) bindings[13]
            , (android.widget.EditText) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[17]
            , (android.widget.ScrollView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.inputmethodservice.KeyboardView) bindings[21]
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[14]
            , (com.coorchice.library.SuperTextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[8]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Drops the tag from the root now that mapBindings has used it; setRootTag then stores
        // this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind instead of binding inline.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * No variables are kept; every call returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
