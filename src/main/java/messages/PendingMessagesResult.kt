/*
 * The same alias as in the gateway package: PendingMessageContent under the name
 * PendingMessagesResult.
 */
package messages

typealias PendingMessagesResult = model.PendingMessageContent
