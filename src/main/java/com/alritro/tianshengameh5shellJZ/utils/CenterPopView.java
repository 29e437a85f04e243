/*
 * Shows a centered XPopup privacy-consent dialog whose body is HTML rendered by RichText into a
 * text view, with the app name spliced in twice. The agree and disagree buttons each post a
 * Boolean (true or false) to the default EventBus and then dismiss the dialog, so callers learn
 * the choice by subscribing rather than from a return value. Tapping a link in the text records
 * its URL in JsonNm.agreementUrl and opens CommonWebActivity with that URL and a title. Views are
 * looked up in onCreate, which XPopup calls after inflating the layout named by getImplLayoutId.
 */
package com.alritro.tianshengameh5shellJZ.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alritro.tianshengameh5shellJZ.CommonWebActivity;
import com.alritro.tianshengameh5shellJZ.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.widget.RTextView;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import org.greenrobot.eventbus.EventBus;

public class CenterPopView extends CenterPopupView {
    RTextView agree_click;
    RTextView noagree_click;
    public CenterPopView(Context context, Activity _activity) {
        super(context);
    }



    /**
     * Assigned by initView during onCreate and used as the RichText target, so it stays null until
     * onCreate has run.
     */
    private TextView urlTxt;
    @Override
    protected void onCreate() {
        super.onCreate();
        agree_click = findViewById(R.id.agree_click);
        noagree_click = findViewById(R.id.noagree_click);
        // Must run before the RichText call below, because into(urlTxt) needs the view already
        // looked up.
        initView();

        //关闭按钮的点击监听
        noagree_click.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a plain Boolean on the default bus, so any subscriber taking Boolean
                // receives false as the "declined" answer before the dialog closes.
                EventBus.getDefault().post(false);
                CenterPopView.this.dismiss();

            }
        });
        agree_click.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the decline handler with true, so one Boolean subscriber can handle both
                // choices.
                EventBus.getDefault().post(true);
                CenterPopView.this.dismiss();
            }
        });
        // The HTML is built once per onCreate with the app name read from resources; its anchor is
        // routed through urlClick below.
        RichText.from("<!DOCTYPE html>\n\n" +
                        "<html lang=\"en\">\n\n" +
                        "<head>\n\n" +
                        "    <meta charset=\"UTF-8\">\n\n" +
                        "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n\n" +
                        "    <meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\">\n" +
                        "</head>\n\n" +
                        "<style type=\"text/css\">\n" +
                        "    </style>\n\n" +
                        "<body>\n\n" +
                        "<p>\n" +
                        "欢迎使用"+getContext().getString(R.string.app_name)+"APP。我们非常重视您的个人信息和隐私保护,在您使用“"+getContext().getString(R.string.app_name)+"”服务之前,请您务必审慎阅读<a href=\"https://mall.example/xieyi/ysfw.html\" style='color:red'>《用户隐私服务协议》</a>并充分理解所有条款内容。我们将严格按照您同意的各项条款使用您的个人信息,以便更好的为您提供服务。1、为给你提供给更优质全面的服务，我们可能会向您申请相机、相册、麦克风等权限，请知悉，您同意本弹窗内容相应设备权限并不会默认开启，我们会在您使用到相关业务功能时，另行弹窗征得您的同意后开启，你可选择拒绝或在同意开启后撤回授权。\n" +
                        "2、除非经过你的明示确认，我们不会将您的个人信息用于您未授权的其他第三方用途或目的。\n" +
                        "3、你可以访问、更正、删除你的个人信息，我们也将提供注销、投诉方式</p>\n" +
                        "</body>\n\n" +
                        "</html>"
                ).urlClick(new OnUrlClickListener() {
                            @Override
                            public boolean urlClicked(String url) {
                                //用户协议
                                if (url.equals("http://game.example/user_protocol.html")){
                                    // Sets the shared JsonNm.agreementUrl before the intent reads
                                    // it back as the "url" extra.
                                    JsonNm.agreementUrl = "http://game.example/user_protocol.html";
                                    Intent intent = new Intent(CenterPopView.this.getContext(), CommonWebActivity.class);
                                    intent.putExtra("url", JsonNm.agreementUrl);
                                    intent.putExtra("title", "用户协议");
                                    CenterPopView.this.getContext().startActivity(intent);

                                }
                                //隐私政策
                                if (url.equals("https://mall.example/xieyi/ysfw.html")){
                                    JsonNm.agreementUrl = "https://mall.example/xieyi/ysfw.html";
                                    Intent intent = new Intent(CenterPopView.this.getContext(), CommonWebActivity.class);
                                    intent.putExtra("url", JsonNm.agreementUrl);
                                    intent.putExtra("title", "用户隐私服务协议");
                                    CenterPopView.this.getContext().startActivity(intent);
                                }
                                // Returns true for every link, matched or not, so RichText treats
                                // each click as handled by this listener.
                                return true;
                            }
                        }
                )
                .into(urlTxt);



    }

    private void initView() {
        urlTxt = findViewById(R.id.url_txt);
    }
    @Override
    protected int getImplLayoutId() {
        // The inflated layout must contain agree_click, noagree_click and url_txt, or the lookups
        // in onCreate return null.
        return R.layout.dilaog_privacy;
    }
}
