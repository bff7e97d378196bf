/*
 * Forwards bus events of the subscriber's eventType to a subscriber whose collection runs on the
 * main dispatcher until it is unregistered or replaced.
 */
package com.hm.hol666.lib.hmevent

import android.util.Log
import bus.Event
import events.EventSubscriber
import kotlinx.coroutines.flow.FlowCollector

class GlobalEventForwarder<T : Event>(private val listener: EventSubscriber<T>) :
    FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        onEvent(value)
    }


    private suspend fun onEvent(event: Event) {
        if (event.type == listener.eventType) {
            try {
                // The cast is unchecked since T is erased, so only the type comparison above
                // guards it.
                listener.onEvent(event as T)
            } catch (e: Exception) {
                Log.e("TAG", e.message.toString())
                e.printStackTrace()


            }
        }
    }
}
