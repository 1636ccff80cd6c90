/*
 * Gives model.PendingMessageContent the name PendingMessagesResult in this package.
 */
package gateway

typealias PendingMessagesResult = model.PendingMessageContent
