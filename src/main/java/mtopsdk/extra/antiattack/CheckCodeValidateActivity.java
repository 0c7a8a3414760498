/*
 * Runs a check-code screen: it shows a code image from a validator, takes the user's typed answer,
 * and closes on success or shows a new image on failure. The "fromaccs" intent extra chooses
 * between the two validator kinds, and the validator then reads the intent. Two background task
 * types call the shared validator field, so it must be assigned before the first image load.
 */
package mtopsdk.extra.antiattack;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.taobao.verify.Verifier;

import mtopsdk.common.util.TBSdkLog;
import mtopsdk.extra.R;

public class CheckCodeValidateActivity extends Activity {

    private ImageView imageView = null;
    EditText inputEditText = null;
    private ICheckCodeValidate validator;

    public CheckCodeValidateActivity() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mtopsdk_checkcode_validate);

        imageView = (ImageView) this.findViewById(R.id.mtopsdk_checkcode_imageview);

        Button changeCheckCodeBtn = (Button) findViewById(R.id.mtopsdk_change_checkcode_btn);
        changeCheckCodeBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Each press starts a new task, so the validator is asked for a new image every
                // time.
                loadCheckCodeImage();
            }
        });

        Button confirmCheckCodeBtn = (Button) findViewById(R.id.mtopsdk_confirm_checkcode_btn);
        confirmCheckCodeBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (inputEditText != null) {
                    String checkCodeInputStr = inputEditText.getText().toString().trim();
                    // The input is trimmed first, so an answer of only spaces counts as blank: a
                    // toast is shown and no validation task starts.
                    if (TextUtils.isEmpty(checkCodeInputStr)) {
                        Toast.makeText(getApplicationContext(), R.string.mtopsdkCheckCodeInputContentBlank, Toast.LENGTH_SHORT).show();
                    } else {
                        //校验验证码
                        new ValidateCheckCodeTask(checkCodeInputStr).execute();
                    }
                }
            }
        });

        Intent intent = getIntent();

        // A missing intent or a missing extra both give false, which selects
        // MtopCheckCodeValidate.
        boolean isFromAccs = (intent != null) ? intent.getBooleanExtra("fromaccs", false) : false;
        if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.ErrorEnable)) {
            TBSdkLog.e("mtopsdk.CheckCodeValidateActivity", "load CheckCodeValidateActivity succeed." + "isFromAccs" + isFromAccs);
        }
        if (isFromAccs) {
            this.validator = new AccsCheckCodeValidate(this);
        } else {
            this.validator = new MtopCheckCodeValidate();
        }
        // This runs before the first image load, so the validator has read the intent before
        // parseCheckCodeImageData is called.
        this.validator.parseIntent(intent);

        inputEditText = (EditText) findViewById(R.id.mtopsdk_checkcode_input_edittxt);

        // This must come after the validator is assigned, because the task's doInBackground calls
        // the validator field.
        loadCheckCodeImage();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Cancel runs after finish so the validator learns that the user left without entering a
        // code.
        this.validator.cancel();
    }

    /**
     * A new task is built on each call because an AsyncTask instance can be executed only once.
     */
    final void loadCheckCodeImage() {
        new LoadCheckCodeImageTask(imageView).execute();
    }

    class LoadCheckCodeImageTask extends AsyncTask<String, Integer, byte[]> {
        private ImageView imageView;

        public LoadCheckCodeImageTask(ImageView imageView) {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            this.imageView = imageView;
        }

        @Override
        protected byte[] doInBackground(String... params) {
            // This runs off the main thread, so the validator's call can block without freezing
            // the screen.
            return CheckCodeValidateActivity.this.validator.parseCheckCodeImageData();
        }

        @Override
        protected void onPostExecute(byte[] imageData) {
            // Null image data leaves the current image in place. Bytes that cannot be decoded make
            // decodeByteArray return null, which clears the view.
            if (imageView != null && imageData != null) {
                try {
                    Bitmap mBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                    imageView.setImageBitmap(mBitmap);
                } catch (Throwable e) {
                    new StringBuilder("[loadImageContent] set image error ").append(e.getMessage());
                }
            }
        }
    }

    /**
     * 校验验证码的异步任务
     */
    class ValidateCheckCodeTask extends AsyncTask {
        private String checkCode;

        public ValidateCheckCodeTask(String checkCode) {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            this.checkCode = checkCode;
        }

        @Override
        protected Boolean doInBackground(Object[] params) {
            // The validator's primitive boolean is boxed here, so onPostExecute always gets a
            // non-null Boolean.
            return CheckCodeValidateActivity.this.validator.parseCheckCodeValidateResult(checkCode);
        }

        @Override
        protected void onPostExecute(Object object) {
            Boolean validateResult = (Boolean) object;
            if (validateResult) {//验证码校验通过
                Toast.makeText(getApplicationContext(), R.string.mtopsdkCheckCodeValidateSuccess, Toast.LENGTH_SHORT).show();
                //关闭验证码界面
                finish();
            } else {
                Toast.makeText(getApplicationContext(), R.string.mtopsdkCheckCodeValidateFail, Toast.LENGTH_SHORT).show();
                // On a failed check, a new image is requested and the input is cleared, so the
                // rejected answer is not sent again against the new code.
                loadCheckCodeImage();
                if (inputEditText != null) {
                    inputEditText.getEditableText().clear();
                }
            }
        }
    }
}
