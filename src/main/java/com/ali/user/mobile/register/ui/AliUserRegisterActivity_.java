/*
 * Adds view binding and thread routing on top of AliUserRegisterActivity. onCreate runs
 * super.onCreate and then sets the register layout. Each setContentView overload then binds the
 * view fields by id and calls init(). Result callbacks are posted to a Handler so the superclass
 * versions run on the thread that built the activity, while the four request methods run their
 * superclass versions on BackgroundExecutor. IntentBuilder_ builds and starts an Intent aimed at
 * this class.
 */
package com.ali.user.mobile.register.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUAbsTableView;
import com.ali.user.mobile.ui.widget.AUCheckCodeGetter;
import com.ali.user.mobile.ui.widget.AUCheckboxWithLinkText;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegMixRes;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegPreVerifyRes;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.taobao.verify.Verifier;

public final class AliUserRegisterActivity_
  extends AliUserRegisterActivity
{
  /**
   * Created in the constructor with no Looper argument, so it posts to the thread that constructed
   * the activity. Every UI callback override below goes through it.
   */
  private Handler handler;

  public AliUserRegisterActivity_()
  {
    // Never runs; only keeps a class reference to Verifier.
    if (Boolean.FALSE)
    {
      String.valueOf(Verifier.class);
    }
    // Assigned here rather than in onCreate, so the handler exists before any callback can be
    // posted.
    this.handler = new Handler();
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // init_ is empty, so the only real work in onCreate is super.onCreate followed by setting the
    // layout.
    init_(paramBundle);
    super.onCreate(paramBundle);
    // Runs after super.onCreate, so the view fields are still unset while super.onCreate runs.
    // This call goes through the override below, which binds them.
    setContentView(R.layout.ali_user_register);
  }

  private void init_(Bundle paramBundle)
  {
  }

  /**
   * Fills the view fields from the current layout and only then calls init(), so init() can use
   * them. An id missing from the layout leaves its field null. Every setContentView overload calls
   * this, so a second layout change binds the fields again and runs init() again.
   */
  private void afterSetContentView_()
  {
    this.mCheckCode = ((AUCheckCodeGetter)findViewById(R.id.registerCheckCodeGetter));
    this.mCheckBox = ((AUCheckboxWithLinkText)findViewById(R.id.register_CheckboxWithLinkText));
    this.mBindConfirm = ((Button)findViewById(R.id.bindConfirm));
    this.mRegisterView = findViewById(R.id.aliuser_register);
    this.mRegisterTitle = ((AUTitleBar)findViewById(R.id.register_title));
    this.mTaobaoProtocol = ((TextView)findViewById(R.id.taobao_protocol));
    this.mChoiceRegion = ((AUAbsTableView)findViewById(R.id.choiceRegionTableView));
    this.mInputBox = ((com.ali.user.mobile.ui.widget.AUInputBox)findViewById(R.id.phoneInputBox));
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
  public static AliUserRegisterActivity_.IntentBuilder_ intent(Context paramContext)
  {
    return new AliUserRegisterActivity_.IntentBuilder_(paramContext);
  }

  /**
   * Returns at once. The superclass method runs later, when the handler's thread takes the posted
   * Runnable, with the captured response object.
   */
  @Override
  public void afterDoPreSms(final RegPreVerifyRes paramRegPreVerifyRes)
  {
    this.handler.post(new Runnable()
    {
      {
        if (Boolean.FALSE)
        {
          String.valueOf(Verifier.class);
        }
      }

      @Override
      public void run()
      {
        AliUserRegisterActivity_.super.afterDoPreSms(paramRegPreVerifyRes);
      }
    });
  }

  @Override
  public void afterSetImage(final Drawable paramDrawable)
  {
    this.handler.post(new Runnable()
    {
      {
        if (Boolean.FALSE)
        {
          String.valueOf(Verifier.class);
        }
      }

      @Override
      public void run()
      {
        AliUserRegisterActivity_.super.afterSetImage(paramDrawable);
      }
    });
  }

  /**
   * Same posting pattern as the other callbacks, so the button state changes on the handler's
   * thread and not on the caller's.
   */
  @Override
  public void changeButtonStatus(final boolean paramBoolean)
  {
    this.handler.post(new Runnable()
    {
      {
        if (Boolean.FALSE)
        {
          String.valueOf(Verifier.class);
        }
      }

      @Override
      public void run()
      {
        AliUserRegisterActivity_.super.changeButtonStatus(paramBoolean);
      }
    });
  }

  @Override
  public void afterCountryCode(final RegMixRes paramRegMixRes)
  {
    this.handler.post(new Runnable()
    {
      {
        if (Boolean.FALSE)
        {
          String.valueOf(Verifier.class);
        }
      }

      @Override
      public void run()
      {
        AliUserRegisterActivity_.super.afterCountryCode(paramRegMixRes);
      }
    });
  }

  @Override
  public void stopAnimation()
  {
    this.handler.post(new Runnable()
    {
      {
        if (Boolean.FALSE)
        {
          String.valueOf(Verifier.class);
        }
      }

      @Override
      public void run()
      {
        AliUserRegisterActivity_.super.stopAnimation();
      }
    });
  }

  /**
   * Hands the superclass work to BackgroundExecutor and returns before it has run. Callers cannot
   * assume it has finished when this method returns.
   */
  @Override
  public void getCountryCode()
  {
    BackgroundExecutor.execute(new Runnable()
    {
      {
        if (Boolean.FALSE)
        {
          String.valueOf(Verifier.class);
        }
      }

      @Override
      public void run()
      {
        AliUserRegisterActivity_.super.getCountryCode();
      }
    });
  }

  @Override
  public void doPreSms()
  {
    BackgroundExecutor.execute(new Runnable()
    {
      {
        if (Boolean.FALSE)
        {
          String.valueOf(Verifier.class);
        }
      }

      @Override
      public void run()
      {
        AliUserRegisterActivity_.super.doPreSms();
      }
    });
  }

  /**
   * The string argument is captured as final so the background Runnable can pass it on unchanged.
   */
  @Override
  public void getCheckCodeImage(final String paramString)
  {
    BackgroundExecutor.execute(new Runnable()
    {
      {
        if (Boolean.FALSE)
        {
          String.valueOf(Verifier.class);
        }
      }

      @Override
      public void run()
      {
        AliUserRegisterActivity_.super.getCheckCodeImage(paramString);
      }
    });
  }

  @Override
  public void getCheckCodeUrlThread()
  {
    BackgroundExecutor.execute(new Runnable()
    {
      {
        if (Boolean.FALSE)
        {
          String.valueOf(Verifier.class);
        }
      }

      @Override
      public void run()
      {
        AliUserRegisterActivity_.super.getCheckCodeUrlThread();
      }
    });
  }

  /**
   * Holds the launching Context and one Intent aimed at this class. flags can be chained, and then
   * start or startForResult launches the activity.
   */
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
      this.intent = new Intent(paramContext, AliUserRegisterActivity_.class);
    }

    public Intent get()
    {
      return this.intent;
    }

    /**
     * setFlags replaces any flags already on the Intent rather than adding to them. Returning this
     * allows calls to be chained.
     */
    public AliUserRegisterActivity_.IntentBuilder_ flags(int paramInt)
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
     * Only an Activity can receive a result. For any other Context the request code is dropped and
     * a plain startActivity is used, so no result comes back.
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
