/*
 * Subclass of AliUserRegisterChoiceRegionActivity that sets the region layout after
 * super.onCreate. Each setContentView overload then binds the letter index, list and title bar by
 * id and calls init(). IntentBuilder_ builds and starts an Intent aimed at this class.
 */
package com.ali.user.mobile.register.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUBladeView;
import com.ali.user.mobile.ui.widget.AUPinnedHeaderListView;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.taobao.verify.Verifier;

public final class AliUserRegisterChoiceRegionActivity_
  extends AliUserRegisterChoiceRegionActivity
{
  public AliUserRegisterChoiceRegionActivity_()
  {
    // Never runs; only keeps a class reference to Verifier.
    if (Boolean.FALSE)
    {
      String.valueOf(Verifier.class);
    }
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    init_(paramBundle);
    super.onCreate(paramBundle);
    // Runs after super.onCreate, so the view fields are only set from this call onward, through
    // the override below.
    setContentView(R.layout.ali_user_register_region);
  }

  private void init_(Bundle paramBundle)
  {
  }

  /**
   * Binds the three view fields before init() so that init() can use them. An id absent from the
   * layout leaves its field null. This runs again, along with init(), each time setContentView is
   * called.
   */
  private void afterSetContentView_()
  {
    this.mLetterView = ((AUBladeView)findViewById(R.id.contacts_letters_list));
    this.mListView = ((AUPinnedHeaderListView)findViewById(R.id.register_list));
    this.mRegisterTitle = ((AUTitleBar)findViewById(R.id.register_region_title));
    init();
  }

  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    afterSetContentView_();
  }

  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    afterSetContentView_();
  }

  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    afterSetContentView_();
  }

  /**
   * Static entry point that returns a builder for an Intent targeting this class.
   */
  public static AliUserRegisterChoiceRegionActivity_.IntentBuilder_ intent(Context paramContext)
  {
    return new AliUserRegisterChoiceRegionActivity_.IntentBuilder_(paramContext);
  }

  public static class IntentBuilder_
  {
    private Context context;
    private final Intent intent;

    public IntentBuilder_(Context paramContext)
    {
      if (Boolean.FALSE)
      {
        String.valueOf(Verifier.class);
      }
      this.context = paramContext;
      this.intent = new Intent(paramContext, AliUserRegisterChoiceRegionActivity_.class);
    }

    public Intent get()
    {
      return this.intent;
    }

    /**
     * Replaces all existing flags on the Intent and returns the builder for chaining.
     */
    public AliUserRegisterChoiceRegionActivity_.IntentBuilder_ flags(int paramInt)
    {
      Intent localIntent = this.intent;
      int i = paramInt;
      localIntent.setFlags(i);
      return this;
    }

    public void start()
    {
      this.context.startActivity(this.intent);
    }

    /**
     * A result is possible only when the builder holds an Activity. Otherwise the request code is
     * ignored and the activity is started without a result.
     */
    public void startForResult(int paramInt)
    {
      if ((this.context instanceof Activity))
      {
        Context localContext = this.context;
        Activity localActivity = (Activity)localContext;
        Intent localIntent = this.intent;
        int i = paramInt;
        localActivity.startActivityForResult(localIntent, i);
      }
      else
      {
        this.context.startActivity(this.intent);
      }
    }
  }
}
