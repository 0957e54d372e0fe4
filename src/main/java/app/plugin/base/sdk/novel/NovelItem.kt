/*
 * Holds a novel's id and title; NovelUtils fills both from the SDK's history entries.
 */
package app.plugin.base.sdk.novel

data class NovelItem(val id: String, val title: String)
