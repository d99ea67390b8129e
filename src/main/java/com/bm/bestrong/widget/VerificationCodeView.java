/*
 * A code-entry box that lays a row of character cells under an EditText, mirrors what is typed
 * into the cells, and reports the code once it is complete. The attributes for length, digits-only
 * input and masking are read first, because the input layout and the length limit depend on them.
 * Each text change updates every cell: a typed character (or "*" when masked) for filled cells,
 * and an empty cell for the rest. When the text reaches the full length and a callback is set, the
 * keyboard is closed and the code is passed to the callback.
 */
package com.bm.bestrong.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.bestrong.R;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.IMEUtil;

import java.util.ArrayList;
import java.util.List;

public class VerificationCodeView extends RelativeLayout {
    private LinearLayout wrapper;
    private EditText edit;
    private List<TextView> texts = new ArrayList<TextView>();
    private int size;
    private boolean onlyNumber;
    private boolean masked;
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public String getCode(){
        return edit.getText().toString();
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // One dimension sets the cell width, the cell height and the height of the EditText, so
        // the input area lines up with the cells.
        int border = (int) getContext().getResources().getDimension(R.dimen.code_height);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.VerificationCodeView);
        if (typedArray != null) {
            // Attributes are read by their index in the styleable. Without attributes, the box
            // takes 6 characters, digits only, with no masking.
            size = typedArray.getInt(0, 6);
            onlyNumber = typedArray.getBoolean(1, true);
            masked = typedArray.getBoolean(2, false);
            typedArray.recycle();
        }
        // The wrapper is added before the EditText, so the RelativeLayout draws the EditText above
        // the cells and the EditText gets the touches and focus.
        initWrapper();
        RelativeLayout.LayoutParams wrapperParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(wrapper, wrapperParams);
        initEditText();
        RelativeLayout.LayoutParams edtParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, border);
        addView(edit, edtParams);
        edit.requestFocus();

        int margin = DisplayUtil.dip2px(getContext(), 1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(border, border);
        // Each cell is pulled 1dp to the left, so neighbouring cells overlap by 1dp.
        params.setMargins(-margin, 0, 0, 0);
        // Spacers of weight 1 (-2 is WRAP_CONTENT) sit on both sides of the cells and share the
        // spare width, so the row is centred.
        wrapper.addView(new View(getContext()), new LinearLayout.LayoutParams(-2,-2,1));
        for (int i = 0; i < size; i++) {
            TextView text = createCodeText();
            wrapper.addView(text, params);
            texts.add(text);
        }
        wrapper.addView(new View(getContext()), new LinearLayout.LayoutParams(-2,-2,1));

    }

    private void initEditText() {
        if (onlyNumber) {
            edit = (EditText) LayoutInflater.from(getContext()).inflate(R.layout.l_vcode_text_number, null);
        } else {
            edit = (EditText) LayoutInflater.from(getContext()).inflate(R.layout.l_vcode_text_letter, null);
        }
        // The length filter caps the text at size characters, so the cell lookups in
        // afterTextChanged stay inside the texts list.
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(size)};
        edit.setFilters(filters);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With size 6 and the text "123", cells 0 to 2 show 1, 2 and 3 (or "*" each), and
                // the second loop clears cells 3 to 5. Both background branches set the same
                // drawable.
                char[] chars = editable.toString().toCharArray();
                int length = chars.length;
                for (int i = 0; i < length; i++) {
                    texts.get(i).setText(masked ? "*" : String.valueOf(chars[i]));
                    if (i == length - 1) {
                        texts.get(i).setBackgroundResource(R.drawable.code_bg);
                    } else {
                        texts.get(i).setBackgroundResource(R.drawable.code_bg);
                    }
                }

                for (int i = length; i < size; i++) {
                    texts.get(i).setText("");
                    texts.get(i).setBackgroundResource(R.drawable.code_bg);
                }

                // Nothing happens here until all size characters are entered. With no callback
                // set, the keyboard also stays open.
                if (chars.length == size && callback != null) {
                    IMEUtil.closeIME(edit, getContext());
                    callback.onInputEnded(edit.getText().toString());
                }
            }
        });
    }

    public EditText getEdit() {
        return edit;
    }


    public void clear(){

        // Setting empty text runs afterTextChanged, which blanks every cell.
        edit.setText("");

    }

    private void initWrapper() {
        wrapper = new LinearLayout(getContext());
        wrapper.setOrientation(LinearLayout.HORIZONTAL);
    }

    private TextView createCodeText() {
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.l_vcode_text, null);
        return textView;

    }


    /**
     * This callback is the only notification of a finished code. It fires from the text watcher as
     * soon as the last character is entered.
     */
    public interface Callback {

        void onInputEnded(String code);
        
    }
}
