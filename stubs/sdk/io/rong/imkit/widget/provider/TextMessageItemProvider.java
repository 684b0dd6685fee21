// Stands in for the RongCloud chat SDK's provider that shows a text message in a conversation; the
// app subclasses it to set the display options through @ProviderTag.
package io.rong.imkit.widget.provider;

public class TextMessageItemProvider {
}
