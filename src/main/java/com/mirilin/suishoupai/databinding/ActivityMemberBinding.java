/*
 * Holds typed references to the views of the activity_member layout and provides static factories
 * that either inflate that layout or attach to a hierarchy that is already inflated. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_member. Those calls return a concrete subclass whose constructor fills the
 * final fields below. Callers then reach views such as the pay button, the two RecyclerViews and
 * the ysCheck box through those fields. This class holds no data and observes nothing.
 */
package com.mirilin.suishoupai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilin.suishoupai.R;

public abstract class ActivityMemberBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView btnDy;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final LinearLayout dyContainer;

  @NonNull
  public final TextView dyTxt;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final ImageView ivZhifubao;

  @NonNull
  public final RelativeLayout layoutWeixin;

  @NonNull
  public final RelativeLayout layoutZhifubao;

  @NonNull
  public final LinearLayout loginContainer;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View myTopbar;

  /**
   * orderList and rechageRecView are independent lists; nothing here sets an adapter or layout
   * manager, so the caller must attach both.
   */
  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final RecyclerView rechageRecView;

  @NonNull
  public final ImageView userHead;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userTip;

  @NonNull
  public final ImageView vipImg;

  @NonNull
  public final TextView vipPrivacy;

  @NonNull
  public final ImageView wxImg;

  @NonNull
  public final CheckBox ysCheck;

  @NonNull
  public final ImageView zfbImg;

  /**
   * Takes the views in alphabetical field order rather than layout order; a subclass must pass
   * them in exactly this sequence, since neighbouring parameters often share a type (several
   * TextViews in a row) and a swap would compile but wire the wrong view.
   */
  protected ActivityMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreement, TextView btnDy, TextView btnPay, LinearLayout dyContainer,
      TextView dyTxt, ImageView ivBack, ImageView ivWeixin, ImageView ivZhifubao,
      RelativeLayout layoutWeixin, RelativeLayout layoutZhifubao, LinearLayout loginContainer,
      View myTopbar, RecyclerView orderList, TextView privacy, RecyclerView rechageRecView,
      ImageView userHead, TextView userName, TextView userTip, ImageView vipImg,
      TextView vipPrivacy, ImageView wxImg, CheckBox ysCheck, ImageView zfbImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.btnDy = btnDy;
    this.btnPay = btnPay;
    this.dyContainer = dyContainer;
    this.dyTxt = dyTxt;
    this.ivBack = ivBack;
    this.ivWeixin = ivWeixin;
    this.ivZhifubao = ivZhifubao;
    this.layoutWeixin = layoutWeixin;
    this.layoutZhifubao = layoutZhifubao;
    this.loginContainer = loginContainer;
    this.myTopbar = myTopbar;
    this.orderList = orderList;
    this.privacy = privacy;
    this.rechageRecView = rechageRecView;
    this.userHead = userHead;
    this.userName = userName;
    this.userTip = userTip;
    this.vipImg = vipImg;
    this.vipPrivacy = vipPrivacy;
    this.wxImg = wxImg;
    this.ysCheck = ysCheck;
    this.zfbImg = zfbImg;
  }

  /**
   * Inflates into root only when attachToRoot is true, using the default component registered
   * globally through DataBindingUtil, which may be null.
   */
  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the component argument is handed to inflateInternal unchanged.
   */
  @NonNull
  @Deprecated
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberBinding>inflateInternal(inflater, R.layout.activity_member, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root itself,
   * for example through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberBinding>inflateInternal(inflater, R.layout.activity_member, null, false, component);
  }

  /**
   * Wraps a view that already is the root of the activity_member hierarchy instead of inflating a
   * new one.
   */
  public static ActivityMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the activity_member layout id resolving to this binding type.
    return (ActivityMemberBinding)bind(component, view, R.layout.activity_member);
  }
}
