// Stands in for the RongCloud chat SDK's RongIM (no chat server here): connect answers its callback at
// once, and a conversation opens the stand-in's plain conversation screen.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();
    private static final List<TextMessageItemProvider> TEMPLATES = new ArrayList<>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** There is no chat server to set up. */
    public static void init(Context context) {
    }

    /** Kept for the conversation screen, which shows plain text only. */
    public static void registerMessageTemplate(TextMessageItemProvider provider) {
        TEMPLATES.add(provider);
    }

    /**
     * The chat server knows a user by the token the app's backend issued; the stand-in names the
     * user by an id made from that token. An empty token is refused as the server refuses it.
     */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            callback.onTokenIncorrect();
        } else {
            callback.onSuccess(UUID.nameUUIDFromBytes(token.getBytes(StandardCharsets.UTF_8)).toString());
        }
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(ConversationActivity.EXTRA_TITLE, title);
        context.startActivity(intent);
    }
}
