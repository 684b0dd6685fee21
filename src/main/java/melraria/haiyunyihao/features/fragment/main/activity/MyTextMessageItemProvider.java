package melraria.haiyunyihao.features.fragment.main.activity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.message.TextMessage;

/**
 * 定义融云SDK聊天页面内容显示
 */

@ProviderTag(messageContent = TextMessage.class, showPortrait = true, showSummaryWithName = true)
public class MyTextMessageItemProvider extends TextMessageItemProvider {

}
