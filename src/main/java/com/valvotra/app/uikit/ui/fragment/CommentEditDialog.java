/*
 * Shows a text-entry dialog with an EditText prefilled from mText, a live "(n/max)" counter and a
 * send button labelled sendText. Input is capped at maxLength characters, 255 by default. A
 * non-blank entry dismisses the dialog, toggles the keyboard and goes to the CommentListener
 * through onConfirm(true, text). A blank entry only shows a toast. A touch above the sl_comm_bot
 * view, or the back key, dismisses without sending, so setListener must be called before the
 * dialog is shown for the text to reach anyone.
 */
package com.valvotra.app.uikit.ui.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.valvotra.app.uikit.R;

import common.util.StringUtils;
import common.util.ToastUtils2;

public class CommentEditDialog extends DialogFragment {

    private EditText commentEdit;
    private TextView sendButton;
    private View mLayout;
    private String mText = "";
    private String hint = "";
    private String sendText = "";
    private int maxLength = 255;
    private CommentListener listener;

    /**
     * The framework needs this no-argument constructor to recreate the fragment; the fields then
     * keep their defaults, such as empty text and 255 characters.
     */
    public CommentEditDialog(){
    }

    public CommentEditDialog(String mText,String hint,String sendText){
        this.mText = mText;
        this.hint = hint;
        this.sendText = sendText;
    }

    public CommentEditDialog(String mText,String hint,String sendText,int maxLength){
        this.mText = mText;
        this.hint = hint;
        this.sendText = sendText;
        this.maxLength = maxLength;
    }


    public interface CommentListener{
        public void onConfirm(boolean isShortcut, String message);
    }

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
    }

    private void toggleKeyboard(){
        InputMethodManager imm = (InputMethodManager)getActivity(). getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state. It is called once when the view is
        // built to show it, and again in submit to hide it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        mLayout = inflater.inflate(R.layout.popup_edit_text,container);
        sendButton = (TextView) mLayout.findViewById(R.id.popup_edit_tv_comment_send);
        commentEdit = (EditText) mLayout.findViewById(R.id.popup_edit_comment_edit);
        final TextView countView = (TextView )mLayout.findViewById(R.id.popup_edit_tv_count);
        // Starts at zero, but the watcher below is added before setText, so prefilled text updates
        // the counter: "hi" with the default limit shows "(2/255)".
        countView.setText("(0/" + maxLength + ")");
        sendButton.setText(sendText);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.deiui_transparent)));

        commentEdit.setFocusable(true);
        commentEdit.requestFocus();

        commentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                countView.setText("(" + s.length() +"/" + maxLength + ")");
            }
        });

        if(!TextUtils.isEmpty(hint)){
            commentEdit.setHint(hint);
        }

        // Consumes editor actions caused by an Enter key event; IME actions that arrive with a
        // null event fall through to the default handling.
        commentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener(){

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
                    return true;
                }else{
                    return false;
                }
            }
        });

        commentEdit.setText(mText);
        commentEdit.setSelection(commentEdit.length());

        toggleKeyboard();

        sendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if(!StringUtils.isEmpty(commentEdit.getText().toString().trim())){
                    submit();
                }else{
                    ToastUtils2.showToast("输入内容不能为空");
                }
            }
        });
        mLayout.setOnTouchListener(new View.OnTouchListener(){

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touch y and the bottom panel's top are both measured within mLayout, so a
                // release above the panel counts as a tap outside. Every touch is consumed.
                int top = mLayout.findViewById(R.id.sl_comm_bot).getTop();
                int y = (int)event.getY();
                if(event.getAction() == MotionEvent.ACTION_UP){
                    if(y<top){
                        dismiss();
                    }

                }


                return true;
            }

        });


        commentEdit.setOnKeyListener(new View.OnKeyListener(){

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is caught on the EditText itself, so it closes the dialog even while the
                // field has focus.
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        commentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return mLayout;

    }

    /**
     * A dialog the framework recreated has no listener; its text then goes nowhere.
     */
    private void submit() {
        // The EditText reference is still held after dismiss, so its text can be read for the
        // callback.
        dismiss();
        toggleKeyboard();
        if (listener != null) {
            listener.onConfirm(true, commentEdit.getText().toString());
        }
    }


}
