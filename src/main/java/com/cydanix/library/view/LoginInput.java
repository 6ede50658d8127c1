/*
 * Wraps one sign-up form field (email, username, password or birthday) with a left icon, an
 * optional right icon, an EditText, an error line and an underline, all configured by
 * setInputFieldType. That call must come first: it looks up the child views and installs a
 * type-specific TextValidator as a text watcher. The validator reports back through the
 * InputValidationCallback methods, which set mIsInputCurrentlyValid, show or clear the error and
 * then notify the InputValidityListener. Birthday fields take no typing; a tap opens a date picker
 * whose result lands in onDateSet. Field state is saved to and restored from a Bundle under keys
 * suffixed with the field type.
 */
package com.cydanix.library.view;

import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.VisibleForTesting;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener;
import com.cydanix.api.util.StringUtils;
import com.cydanix.commons.utils.StyleUtils;
import com.cydanix.library.BaseApplication;
import com.cydanix.library.R;
import com.cydanix.library.tracker.TrackerUtil;
import com.cydanix.library.util.Utils;
import com.cydanix.library.validator.EmailValidator;
import com.cydanix.library.validator.InputValidator.InputValidationCallback;
import com.cydanix.library.validator.InputValidator.RejectMatchingInputProvider;
import com.cydanix.library.validator.InputValidator.Status;
import com.cydanix.library.validator.PasswordValidator;
import com.cydanix.library.validator.TextValidator;
import com.cydanix.library.validator.UsernameValidator;

import java.util.Calendar;
import java.util.Locale;

/**
 * Custom component to handle user inputs inside Login screen.
 */
public class LoginInput extends RelativeLayout
        implements DatePickerDialog.OnDateSetListener, InputValidationCallback {
    /**
     * Bundle key prefixes; getUniqueKey appends the field type ordinal so that fields of different
     * types can share one Bundle.
     */
    public static final String KEY_CALENDAR_TIME = "calendarTime";
    public static final String KEY_INPUT_VALUE = "inputValue";
    public static final String KEY_INPUT_IS_VALID = "inputIsValid";
    public static final String KEY_ERROR_CODE = "errorCode";
    public static final String KEY_VISIBLE_PASS = "visiblePass";

    private static final float ALPHA_HALF = .5f;
    private static final float ALPHA_FULL = 1f;
    /**
     * Maximum character count applied to username and password fields; email and birthday fields
     * get no length filter.
     */
    private static final int INPUT_CHAR_LIMIT = 50;
    private static final int TEXT_EMAIL_INPUT = InputType.TYPE_CLASS_TEXT
            | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
    @VisibleForTesting
    public static final int TEXT_NORMAL = InputType.TYPE_CLASS_TEXT
            | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
    @VisibleForTesting
    public static final int TEXT_HIDDEN_PASSWORD = TEXT_NORMAL
            | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    /**
     * Fetched once, when the class loads, from the application context, and shared by every
     * instance.
     */
    private static final InputMethodManager mInputManager = (InputMethodManager) BaseApplication
            .getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
    /**
     * Set by validator callbacks, server error reports, date selection and state restore; read
     * through isInputCurrentlyValid.
     */
    private boolean mIsInputCurrentlyValid;
    boolean mIsPasswordVisible;
    private int mRightIconId;
    TextValidator mTextValidator;
    private ImageView mLeftIcon;
    EditText mEditText;
    private ImageView mRightIcon;
    private TextView mErrorMessage;
    private View mUnderline;
    /**
     * String resource id of the pending error text; 0 means there is no error to show.
     */
    private int mErrorMessageResId;
    View mNextView;
    InputFieldType mInputType;
    private InputValidityListener mInputValidityListener;
    Calendar mBirthDateCalendar;
    private FragmentManager mFragmentManager;
    /**
     * Flips plain-text versus masked display for password fields and reports the new state to
     * TrackerUtil.
     */
    private View.OnClickListener mShowPasswordClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            mIsPasswordVisible = !mIsPasswordVisible;
            updatePasswordVisibility();
            TrackerUtil.passwordEncrypt(mIsPasswordVisible);
        }
    };

    private OnFocusChangeListener mEditTextFocusChangeListener = new OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Leaving the field validates the finished text and re-arms the touch listener, since
            // mFocusabilityTouch detaches itself after the first tap.
            if (!hasFocus) {
                mTextValidator.validateCompletedInput(getInput());
                hideKeyboard();

                if (mInputType == InputFieldType.BIRTHDAY) {
                    mEditText.setOnTouchListener(mDateTouchListener);
                } else {
                    mEditText.setOnTouchListener(mFocusabilityTouch);
                }
            } else {
                // Gaining focus only hides the visible text; mErrorMessageResId is kept, so
                // showErrorMessageIfNeeded can bring the same message back later.
                hideErrorMessage();
            }
        }
    };

    /**
     * Swallows every touch (returns true). On release it lets focus pass down to the EditText,
     * shows the keyboard and removes itself, so later taps reach the EditText normally until focus
     * is lost again.
     */
    OnTouchListener mFocusabilityTouch = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
                requestFocus();
                showKeyboard();
                mEditText.setOnTouchListener(null);
            }
            return true;
        }
    };

    private OnEditorActionListener mEditorActionListener = new OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Next on the keyboard sends a synthetic release to mNextView, so that view reacts as
            // if tapped; setNextFocused must have been called before this fires.
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                MotionEvent nextMotionEvent = getSimulatedTouchEvent();
                mNextView.dispatchTouchEvent(nextMotionEvent);
                return true;
            }
            return false;
        }
    };

    /**
     * Stays attached, so every tap opens the picker; it returns false for events other than
     * release, so the EditText still receives those.
     */
    OnTouchListener mDateTouchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
                requestFocus();
                hideKeyboard();
                // Needs setFragmentManager to have been called, because showDatePickerDialog shows
                // the dialog through mFragmentManager.
                showDatePickerDialog(LoginInput.this, mBirthDateCalendar);
                return true;
            }
            return false;
        }
    };

    public LoginInput(Context context) {
        super(context);
    }

    public LoginInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Stores the text, validity and error id for every type; the birthday time only when the date
     * is valid, and the password visibility only for password fields.
     */
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putString(getUniqueKey(KEY_INPUT_VALUE), getInput());
        bundle.putBoolean(getUniqueKey(KEY_INPUT_IS_VALID), mIsInputCurrentlyValid);
        bundle.putInt(getUniqueKey(KEY_ERROR_CODE), mErrorMessageResId);
        if (mInputType == InputFieldType.BIRTHDAY && mIsInputCurrentlyValid) {
            bundle.putLong(getUniqueKey(KEY_CALENDAR_TIME), getCalendarTime());
        } else if (mInputType == InputFieldType.PASSWORD) {
            bundle.putBoolean(getUniqueKey(KEY_VISIBLE_PASS), mIsPasswordVisible);
        }
    }

    /**
     * The input value must be present in the bundle, because setInput calls length() on it.
     * mInputValidityListener must already be set, because it is called unconditionally at the end.
     */
    public void restoreInstanceState(Bundle bundle) {
        setInput(bundle.getString(getUniqueKey(KEY_INPUT_VALUE)));
        mIsInputCurrentlyValid = bundle.getBoolean(getUniqueKey(KEY_INPUT_IS_VALID), false);
        setImmediateErrorMessage(bundle.getInt(getUniqueKey(KEY_ERROR_CODE), 0));
        String calendarKey = getUniqueKey(KEY_CALENDAR_TIME);
        // With no stored time, for example after an invalid birthday was saved, the calendar
        // created in setUpSpecializedResources stays in place.
        if (mInputType == InputFieldType.BIRTHDAY && bundle.containsKey(calendarKey)) {
            setCalendarTime(bundle.getLong(calendarKey));
        } else if (mInputType == InputFieldType.PASSWORD) {
            mIsPasswordVisible = bundle.getBoolean(getUniqueKey(KEY_VISIBLE_PASS), false);
            updatePasswordVisibility();
        }
        mInputValidityListener.validityUpdated();
    }

    /**
     * Example: KEY_INPUT_VALUE for a PASSWORD field (ordinal 2) gives "inputValue2". Two fields of
     * the same type would therefore write the same keys.
     */
    private String getUniqueKey(final String key) {
        return key + mInputType.ordinal();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drop validations still queued for every field except the birthday one.
        if (mInputType != InputFieldType.BIRTHDAY) {
            mTextValidator.cancelValidationQueue();
        }
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // Month is zero-based as in Calendar; picking 5 March 2000 arrives as (2000, 2, 5).
        mBirthDateCalendar.set(year, month, day);
        setInput(Utils.getHumanReadableDateFrom(mBirthDateCalendar));
        // A picked date counts as valid at once; the birthday validator is not consulted here.
        mIsInputCurrentlyValid = true;
        mInputValidityListener.validityUpdated();
    }

    @Override
    public void onInputEntered() {
        removeErrorMessage();
    }

    @Override
    public void onInputValidated(Status status, Object input) {
        // Results for text that has changed since validation began are ignored, so a late reply
        // cannot overwrite the state of newer input.
        if (getInput().equals(input)) {
            if (status == Status.VALID) {
                removeErrorMessage();
            } else if (status == Status.INVALID_INPUT) {
                setInvalidError();
            } else if (status == Status.MATCHES_REJECT) {
                setMatchingError();
            }

            // Any status other than VALID marks the field invalid, including statuses that leave
            // the error message unchanged.
            mIsInputCurrentlyValid = (status == Status.VALID);
            mInputValidityListener.validityUpdated();
        }
    }

    @Override
    public void onServerErrorReported(int errorCode, Object input) {
        if (getInput().equals(input)) {
            mIsInputCurrentlyValid = false;
            // errorCode is used directly as a string resource id for the error line.
            setImmediateErrorMessage(errorCode);
            mInputValidityListener.validityUpdated();
        }
    }

    public void setRejectOnMatchingInputProvider(RejectMatchingInputProvider rejectMatchingInputProvider) {
        mTextValidator.setRejectOnMatchingInputProvider(rejectMatchingInputProvider);
    }

    public void setInputValidityListener(final InputValidityListener inputValidityListener) {
        mInputValidityListener = inputValidityListener;
    }

    public boolean isInputCurrentlyValid() {
        return mIsInputCurrentlyValid;
    }

    public String getInput() {
        return mEditText.getText().toString();
    }

    /**
     * Places the cursor after the last character; input must not be null.
     */
    public void setInput(String input) {
        mEditText.setText(input);
        mEditText.setSelection(input.length());
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public void hideKeyboard() {
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    public void showKeyboard() {
        mInputManager.showSoftInput(mEditText, 0);
    }

    public void setNextFocused(final View next) {
        mNextView = next;
    }

    public void setInputFieldType(final InputFieldType inputType) {
        mInputType = inputType;
        setUpCommonResources();
        setUpSpecializedResources(inputType);
    }

    public void enableServerCheck() {
        mTextValidator.enableServerCheck();
    }

    /**
     * A value of 0 only clears the stored id; it does not hide a message that is already visible.
     */
    public void setImmediateErrorMessage(int errorMessageRes) {
        mErrorMessageResId = errorMessageRes;
        showErrorMessageIfNeeded();
    }

    public void showErrorMessage() {
        mErrorMessage.setText(mErrorMessageResId);
        mErrorMessage.setVisibility(View.VISIBLE);
        mUnderline.setEnabled(true);
    }

    public long getCalendarTime() {
        return mBirthDateCalendar.getTimeInMillis();
    }

    /**
     * Replaces the calendar with a new default-locale instance and shows the formatted date
     * without marking the field valid.
     */
    public void setCalendarTime(final long time) {
        mBirthDateCalendar = Calendar.getInstance(Locale.getDefault());
        mBirthDateCalendar.setTimeInMillis(time);
        mEditText.setText(Utils.getHumanReadableDateFrom(mBirthDateCalendar));
    }

    public Calendar getCalendar() {
        return mBirthDateCalendar;
    }

    /**
     * The argument must be a TextValidator; registering it as a text watcher is what makes every
     * edit start validation.
     */
    private void setInputValidator(TextWatcher validator) {
        mTextValidator = (TextValidator) validator;
        mEditText.addTextChangedListener(validator);
    }

    private void setMaxLength(int maxLength) {
        mEditText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)});
    }

    private void setInvalidError() {
        // Birthday fields are not handled here, so they keep whatever error id was already stored.
        if (mInputType == InputFieldType.EMAIL) {
            mErrorMessageResId = R.string.email_invalid;
        } else if (mInputType == InputFieldType.USERNAME) {
            mErrorMessageResId = getUsernameError(getInput());
        } else if (mInputType == InputFieldType.PASSWORD) {
            mErrorMessageResId = R.string.invalid_password;
        }
        showErrorMessageIfNeeded();
    }

    private int getUsernameError(final String input) {
        // Empty text yields the generic invalid-username message; otherwise the illegal-characters
        // message.
        return StringUtils.isEmpty(input) ? R.string.invalid_username :
                R.string.username_illegal_characters;
    }

    private void setMatchingError() {
        // Only password fields have a message for matching a rejected value; other types ignore
        // this status.
        if (mInputType == InputFieldType.PASSWORD) {
            mErrorMessageResId = R.string.password_equal_name;
            showErrorMessageIfNeeded();
        }
    }

    private void removeErrorMessage() {
        mErrorMessageResId = 0;
        hideErrorMessage();
    }

    private void setRightIconActive(boolean isActive) {
        // An active icon is fully opaque and tinted with the active colour; an inactive one is
        // half transparent and tinted with the general font colour.
        mRightIcon.setAlpha(isActive ? ALPHA_FULL : ALPHA_HALF);
        Drawable drawable = mRightIcon.getDrawable();
        if (isActive) {
            StyleUtils.setColorMask(getContext(), drawable, R.color.active_element);
        } else {
            StyleUtils.setColorMask(getContext(), mRightIcon.getDrawable(), R.color.general_font);
        }
    }

    private void showErrorMessageIfNeeded() {
        if (mErrorMessageResId != 0) {
            showErrorMessage();
        }
    }

    final void hideErrorMessage() {
        mErrorMessage.setText("");
        // INVISIBLE rather than GONE keeps the error line's space, so the layout does not shift.
        // The underline's enabled state tracks whether an error is shown.
        mErrorMessage.setVisibility(View.INVISIBLE);
        mUnderline.setEnabled(false);
    }

    private void setUpFocusabilityHandling() {
        // The tag links the EditText back to this LoginInput so code that only holds the EditText
        // can reach the wrapper.
        mEditText.setTag(this);
        mEditText.setOnTouchListener(mFocusabilityTouch);
        mEditText.setOnEditorActionListener(mEditorActionListener);
    }

    private void setUpEditTextForDateHandling() {
        // Date input type plus a hidden cursor; the text is only ever written by onDateSet or
        // setCalendarTime.
        mEditText.setInputType(InputType.TYPE_DATETIME_VARIATION_DATE);
        mEditText.setCursorVisible(false);
        mEditText.setOnTouchListener(mDateTouchListener);
    }

    /**
     * The layout children must already be inflated, otherwise these lookups return null and later
     * calls fail.
     */
    private void setUpCommonResources() {
        mLeftIcon = (ImageView) findViewById(R.id.iv_left_icon);
        mEditText = (EditText) findViewById(R.id.et_sign_up_input);
        mRightIcon = (ImageView) findViewById(R.id.iv_right_icon);
        mErrorMessage = (TextView) findViewById(R.id.tv_signup_error_message);
        mUnderline = findViewById(R.id.input_underline);
        mUnderline.setEnabled(false);
        mEditText.setOnFocusChangeListener(mEditTextFocusChangeListener);
    }

    /**
     * The editor action listener and the validator object stay in place; only focus, text-change
     * and touch handling are detached.
     */
    public void removeListeners() {
        mEditText.setOnFocusChangeListener(null);
        mEditText.removeTextChangedListener(mTextValidator);
        mEditText.setOnTouchListener(null);
    }

    public void performValidation() {
        mTextValidator.validateCompletedInput(getInput());
    }

    private void setUpSpecializedResources(InputFieldType inputType) {
        // Only PASSWORD has a nonzero right icon, so only password fields show the visibility
        // toggle.
        mRightIconId = inputType.mRightIconId;

        mLeftIcon.setImageResource(inputType.mLeftIconId);
        StyleUtils.setColorMask(getContext(), mLeftIcon.getDrawable(), R.color.general_font);
        mEditText.setHint(inputType.mHintId);

        if (mRightIconId != 0) {
            setUpRightIcon();
            setRightIconActive(false);
        }

        if (inputType == InputFieldType.EMAIL) {
            mEditText.setInputType(TEXT_EMAIL_INPUT);
            setUpFocusabilityHandling();
            setInputValidator(new EmailValidator(this));
        } else if (inputType == InputFieldType.USERNAME) {
            setUpFocusabilityHandling();
            setMaxLength(INPUT_CHAR_LIMIT);
            setInputValidator(new UsernameValidator(getContext(), this));
        } else if (inputType == InputFieldType.PASSWORD) {
            updatePasswordVisibility();
            mRightIcon.setOnClickListener(mShowPasswordClick);
            setUpFocusabilityHandling();
            setMaxLength(INPUT_CHAR_LIMIT);
            setInputValidator(new PasswordValidator(this));
        } else if (inputType == InputFieldType.BIRTHDAY) {
            // A birthday field starts at the current date, which is what the picker shows until a
            // date is chosen or restored.
            mBirthDateCalendar = Calendar.getInstance(Locale.getDefault());
            setUpEditTextForDateHandling();
            setInputValidator(new BirthdateValidator(this));
        }
    }

    final void updatePasswordVisibility() {
        setRightIconActive(mIsPasswordVisible);

        // Switching between normal text and password input types changes how the text is
        // displayed, masked or not.
        mEditText.setInputType(mIsPasswordVisible ? TEXT_NORMAL : TEXT_HIDDEN_PASSWORD);
        // A password input type switches the EditText to a monospace typeface; resetting it keeps
        // the font the same in both modes.
        mEditText.setTypeface(Typeface.DEFAULT);
        // Moves the cursor back to the end after the input type change.
        mEditText.setSelection(mEditText.getText().length());
    }

    private void setUpRightIcon() {
        mRightIcon.setVisibility(View.VISIBLE);
        mRightIcon.setImageResource(mRightIconId);
    }

    final MotionEvent getSimulatedTouchEvent() {
        // A release at (0, 0) with zero times and no meta state; only its action matters to the
        // touch listeners above.
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0);
    }

    final void showDatePickerDialog(OnDateSetListener listener, Calendar calendar) {
        // The picker opens on the calendar's current year, zero-based month and day, and reports
        // back to listener.
        DatePickerDialog.newInstance(listener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        ).show(mFragmentManager, null);
    }

    public enum InputFieldType {
        /**
         * Constructor order is left icon, hint, right icon; 0 means no right icon. The declaration
         * order sets the ordinals 0 to 3 used in bundle keys, so reordering changes saved keys.
         */
        EMAIL(R.drawable.ic_signup_email, R.string.email_address, 0),
        USERNAME(R.drawable.ic_signup_username, R.string.username, 0),
        PASSWORD(R.drawable.ic_signup_password, R.string.password, R.drawable.ic_signup_showpassword),
        BIRTHDAY(R.drawable.ic_signup_birthday, R.string.birthday, 0);

        public final int mLeftIconId;
        public final int mHintId;
        public final int mRightIconId;

        InputFieldType(int leftIconId, int hintId, int rightIconId) {
            mLeftIconId = leftIconId;
            mHintId = hintId;
            mRightIconId = rightIconId;
        }
    }

    /**
     * Called after every change to a field's validity; implementers read isInputCurrentlyValid to
     * react.
     */
    public interface InputValidityListener {

        void validityUpdated();
    }
}
