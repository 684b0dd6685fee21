/*
 * A content observer that, on each change, reads the first row of the SMS inbox, keeps only the
 * digits of its body, cuts them to at most six and writes the result into the given text field.
 * The Handler passed in goes to ContentObserver, which uses it to deliver onChange.
 */
package melraria.haiyunyihao.contentresolver;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsObserver extends ContentObserver {
    private Context context;
    private TextView textView;

    public SmsObserver(Handler handler,Context context,EditText textView) {
        super(handler);
        this.context = context;
        this.textView = textView;
    }

    @Override
    public void onChange(boolean selfChange) {
        StringBuilder sb = new StringBuilder();
        // 系统信息收信箱内容接口
        Uri inboxUri = Uri.parse("content://sms/inbox");
        // 首先获得ContentResolver对象
        ContentResolver resolver = context.getContentResolver();
        // 根据Uri来获得Cursor,有了Cursor我们就可以遍历所有短信信息
        Cursor cursor = resolver.query(inboxUri, null, null, null, null);
        try {
            // 取最近的一条短信
            boolean hasRow = cursor.moveToNext();
            // 列出所有字段，如需其它信息直接在此添加
            if (hasRow && cursor.getColumnIndex("body") > 0) {
                sb.append("body" + "=" + cursor.getString(cursor.getColumnIndex("body")));
            }
        } finally {
            cursor.close();
        }

        // 只保留数字，取前6位作为验证码
        Pattern p = Pattern.compile("[^0-9]");
        Matcher m = p.matcher(sb.toString());
        // The "body=" prefix has no digits, so it is removed. A body of "code 123456, valid 5 min"
        // gives "1234565", which is cut to "123456". An empty body gives "", which clears the
        // field.
        String temp = m.replaceAll("");
        if (temp != null && temp.length() > 6) {
            temp = temp.substring(0, 6);
        }
        textView.setText(temp);
        super.onChange(selfChange);
    }
}
