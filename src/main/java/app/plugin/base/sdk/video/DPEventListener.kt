/*
 * Exposes app.core.listener.DPEventListener under the video plug-in's package by another name.
 */
package app.plugin.base.sdk.video

typealias DPEventListener = app.core.listener.DPEventListener
