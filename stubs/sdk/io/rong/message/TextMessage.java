// Stands in for the RongCloud chat SDK's plain text message type.
package io.rong.message;

public class TextMessage {
}
