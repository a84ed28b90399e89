/*
 * Gives typed access to the views of the fragment_commit layout, together with static factories
 * that inflate or bind that layout. The layout is a form built from three Spinners, a
 * MaterialSpinner, several EditTexts, a sortable photo grid, a video preview and a KeyboardView.
 * All factories route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_commit. The returned object is a subclass that passes each view into the
 * protected constructor. Several field types come from libraries outside the platform, so those
 * classes must be available at runtime for the subclass's casts to succeed.
 */
package com.mirilin.suishoupai.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;
import com.mirilin.suishoupai.R;

public abstract class FragmentCommitBinding extends ViewDataBinding {
  @NonNull
  public final EditText aEdit;

  /**
   * MaterialSpinner comes from the XUI widget library, unlike the three platform Spinner fields
   * further down.
   */
  @NonNull
  public final MaterialSpinner carNumSpin;

  @NonNull
  public final EditText desc;

  @NonNull
  public final LinearLayout editPhotosContainer;

  @NonNull
  public final EditText editPlace;

  @NonNull
  public final ScrollView editSv;

  /**
   * RoundedImageView is an ImageView subclass, so ImageView methods apply to it directly.
   */
  @NonNull
  public final RoundedImageView editVideo;

  @NonNull
  public final RelativeLayout editVideoContainer;

  @NonNull
  public final ImageView fixedPosition;

  @NonNull
  public final ImageView ivBack;

  /**
   * A platform KeyboardView; nothing here assigns it a Keyboard or a listener, so its owner must
   * do so.
   */
  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final View myTopbar;

  @NonNull
  public final EditText sEdit;

  /**
   * SuperTextView is a TextView subclass from a separate library.
   */
  @NonNull
  public final SuperTextView save;

  @NonNull
  public final TextView shootingRequirements;

  /**
   * Photo grid from the BGA photopicker library; the picked photos live in that widget, not in
   * this binding.
   */
  @NonNull
  public final BGASortableNinePhotoLayout snplMomentAddPhotos;

  @NonNull
  public final Spinner spinnerCar;

  @NonNull
  public final Spinner spinnerEvidence;

  @NonNull
  public final Spinner spinnerType;

  @NonNull
  public final TextView timePickerDate;

  @NonNull
  public final ImageView videoPlay;

  /**
   * Views arrive in alphabetical field order, and the subclass must pass them in this sequence.
   * Because the three Spinners sit together, a misordering among them would still compile.
   */
  protected FragmentCommitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText aEdit, MaterialSpinner carNumSpin, EditText desc, LinearLayout editPhotosContainer,
      EditText editPlace, ScrollView editSv, RoundedImageView editVideo,
      RelativeLayout editVideoContainer, ImageView fixedPosition, ImageView ivBack,
      KeyboardView keyboardView, View myTopbar, EditText sEdit, SuperTextView save,
      TextView shootingRequirements, BGASortableNinePhotoLayout snplMomentAddPhotos,
      Spinner spinnerCar, Spinner spinnerEvidence, Spinner spinnerType, TextView timePickerDate,
      ImageView videoPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aEdit = aEdit;
    this.carNumSpin = carNumSpin;
    this.desc = desc;
    this.editPhotosContainer = editPhotosContainer;
    this.editPlace = editPlace;
    this.editSv = editSv;
    this.editVideo = editVideo;
    this.editVideoContainer = editVideoContainer;
    this.fixedPosition = fixedPosition;
    this.ivBack = ivBack;
    this.keyboardView = keyboardView;
    this.myTopbar = myTopbar;
    this.sEdit = sEdit;
    this.save = save;
    this.shootingRequirements = shootingRequirements;
    this.snplMomentAddPhotos = snplMomentAddPhotos;
    this.spinnerCar = spinnerCar;
    this.spinnerEvidence = spinnerEvidence;
    this.spinnerType = spinnerType;
    this.timePickerDate = timePickerDate;
    this.videoPlay = videoPlay;
  }

  /**
   * Inflates with the default component and attaches to root only if attachToRoot is true; a
   * fragment's onCreateView usually passes its container with false.
   */
  @NonNull
  public static FragmentCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; forwards the supplied component to inflateInternal unchanged.
   */
  @NonNull
  @Deprecated
  public static FragmentCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommitBinding>inflateInternal(inflater, R.layout.fragment_commit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommitBinding>inflateInternal(inflater, R.layout.fragment_commit, null, false, component);
  }

  /**
   * Binds a view that already is the root of fragment_commit.
   */
  public static FragmentCommitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommitBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCommitBinding)bind(component, view, R.layout.fragment_commit);
  }
}
