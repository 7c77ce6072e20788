/*
 * Builds its boxes itself from layout attributes. The constructor reads the count, size, spacing,
 * text look, background and input type once, and applies them to that many single-character
 * EditTexts added in a row. After each change, typed or set in code, the whole code is rebuilt
 * from every box and reported to the one registered listener.
 */
package com.gardavio.fast.widget.VerificationCodeView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.sytalia.jscam.R;

/**
 * A row of one-character boxes for an activation code. Typing fills the boxes from left to
 * right; delete in an empty box goes back one. Each change is reported with the text so far, and
 * the whole code once every box holds a character.
 */
public class VerificationCodeView extends LinearLayout {
    public interface OnCodeFinishListener {
        void onComplete(View view, String content);

        void onTextChange(View view, String content);
    }

    private final EditText[] mBoxes;
    private OnCodeFinishListener mListener;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.vericationCodeView);
        // Without attributes the view gets 6 boxes, wrap-content size, no spacing, black text, the
        // default text size and background, number input and a visible cursor.
        int number = a.getInteger(R.styleable.vericationCodeView_vcv_et_number, 6);
        int width = a.getDimensionPixelSize(R.styleable.vericationCodeView_vcv_et_width, LayoutParams.WRAP_CONTENT);
        int spacing = a.getDimensionPixelSize(R.styleable.vericationCodeView_vcv_et_spacing, 0);
        int textColor = a.getColor(R.styleable.vericationCodeView_vcv_et_text_color, Color.BLACK);
        float textSize = a.getDimension(R.styleable.vericationCodeView_vcv_et_text_size, 0);
        int background = a.getResourceId(R.styleable.vericationCodeView_vcv_et_bg, 0);
        int inputType = a.getInt(R.styleable.vericationCodeView_vcv_et_inputType, 0);
        boolean cursorVisible = a.getBoolean(R.styleable.vericationCodeView_vcv_et_cursor_visible, true);
        a.recycle();

        mBoxes = new EditText[number];
        for (int i = 0; i < number; i++) {
            EditText box = new EditText(context);
            // The same width is used for the height, so the boxes are square. Spacing is a left
            // margin on every box but the first, so 4 boxes with 8px spacing add 24px.
            LayoutParams lp = new LayoutParams(width, width);
            lp.leftMargin = i == 0 ? 0 : spacing;
            box.setLayoutParams(lp);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(textColor);
            // A size of 0 means none was given, so the box keeps its default text size. A
            // background id of 0 likewise leaves the default background.
            if (textSize > 0) box.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            if (background != 0) box.setBackgroundResource(background);
            box.setCursorVisible(cursorVisible);
            box.setInputType(inputType(inputType));
            // Each box holds at most one character: typing into a full box changes nothing, and a
            // paste keeps only its first character.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            final int index = i;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only adding text moves focus, and never past the last box; clearing a box
                    // leaves focus where it is. mBoxes is read when the edit happens, after the
                    // constructor has filled every slot.
                    if (s.length() > 0 && index < mBoxes.length - 1) {
                        mBoxes[index + 1].requestFocus();
                    }
                    codeChanged();
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                // Delete in an empty box clears the box before it and moves focus there. With
                // boxes 1, 2 and an empty third, delete leaves only 1, and the listener gets "1".
                // Returning true consumes the key; in the first box, or in a box with text, the
                // EditText handles delete itself.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && mBoxes[index].length() == 0 && index > 0) {
                    mBoxes[index - 1].setText("");
                    mBoxes[index - 1].requestFocus();
                    return true;
                }
                return false;
            });
            mBoxes[i] = box;
            addView(box);
        }
    }

    /** The attribute's enum order: number, numberPassword, text, textPassword. */
    private static int inputType(int attr) {
        // Maps the attribute's position to an input type; 0 and any unknown value give number
        // input.
        switch (attr) {
            case 1:
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
            case 2:
                return InputType.TYPE_CLASS_TEXT;
            case 3:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            default:
                return InputType.TYPE_CLASS_NUMBER;
        }
    }

    private void codeChanged() {
        StringBuilder code = new StringBuilder();
        boolean full = true;
        for (EditText box : mBoxes) {
            code.append(box.getText());
            // full stays true only if every box has a character; a single empty box anywhere makes
            // it false.
            full &= box.length() > 0;
        }
        if (mListener == null) return;
        mListener.onTextChange(this, code.toString());
        // When the last box fills, onTextChange and then onComplete both receive the whole code,
        // so for 6 boxes "123456" arrives twice.
        if (full) mListener.onComplete(this, code.toString());
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        mListener = listener;
    }
}
