/*
 * Watches incoming SMS broadcasts, decodes each PDU, and looks for a four-character code right
 * after a keyword in bodies that contain both marker strings. Each code found goes to a listener
 * kept in a static field, and the broadcast is then aborted. Because the field is static, setting
 * the listener through any instance replaces it for all instances.
 */
package com.dalmevio.rentcustomer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

public class SMSBroadcastReceiver extends BroadcastReceiver {

	/**
	 * Static, so the most recent setOnReceivedMessageListener call on any instance decides who
	 * gets codes.
	 */
	private static MessageListener listener;
	private Context context;

	public SMSBroadcastReceiver(Context context) {
		this.context = context;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
			Object messages[] = (Object[]) intent.getExtras().get("pdus");
			for (Object message : messages) {
				SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) message);
				String smsContent = smsMessage.getDisplayMessageBody();
				// 内容不为空时提取验证码
				if (!isEmptyBody(smsContent)) {
					String numberCode = extractCode(smsContent);
					if (numberCode != null) {
						// 收到短信出现的回调
						listener.onReceived(numberCode);// 接口回调获取到验证码
						// Aborting affects only ordered broadcasts, where it stops receivers of
						// lower priority from getting this SMS.
						abortBroadcast();
					}
				}
			}
		}
	}

	/**
	 * 判断body是否为空
	 */
    private boolean isEmptyBody(String body) {
        // The literal text "null" is treated the same as a missing or empty body.
        return body == null || "".equals(body) || "null".equals(body);
    }

	/**
	 * 获取短信中的验证码
	 */
    private String extractCode(String body) {
        // Uses the first occurrence of the keyword, skips at most one space, and takes exactly
        // four characters without checking that they are digits. Example: keyword at index 5 with
        // length 3 gives subIndex 8; a space there moves it to 9, so the body needs at least 13
        // characters and the code is characters 9 to 12. A shorter body returns null.
        if (body.contains("示例公司") && body.contains("验证码")) {
            int i = body.indexOf("验证码");
            int subIndex = i + "验证码".length();
            if (subIndex < body.length() && body.charAt(subIndex) == ' ') {
                subIndex++;
            }
            if (subIndex + 4 > body.length()) {
                return null;
            }
            String code = body.substring(subIndex, subIndex + 4);
            if ("".equals(code) || "null".equals(code)) {
                return null;
            }
            return code;
        }
        return null;
    }

	/**
	 * 设置收到验证码的回调
	 */
	public void setOnReceivedMessageListener(MessageListener listener) {
		SMSBroadcastReceiver.listener = listener;
	}

	/**
	 * 定义回调
	 */
	public interface MessageListener {
		void onReceived(String message);
	}
}
