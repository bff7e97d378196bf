/*
 * Holds one shared event flow that callers emit into and subscribers collect, each through a
 * forwarder that filters by event type. Activity and fragment subscriptions stop with their
 * lifecycle scope. Global ones run on the main dispatcher and are kept in jobs so unregisterEvent
 * can cancel them.
 */
package com.hm.hol666.lib.hmevent

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import bus.Event
import events.EventSubscriber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object EventBusHm {

    /**
     * With no replay or buffer, events sent while nobody collects are dropped, and emit suspends
     * until all collectors receive the value.
     */
    private val events = MutableSharedFlow<Event>()

    // Jobs of global subscribers, so they can be cancelled on unregister
    private val jobs = mutableMapOf<EventSubscriber<out Event>, Job>()

    @JvmStatic
    fun <T : Event> registerEvent(activity: AppCompatActivity, listener: EventSubscriber<T>) {

        activity.lifecycleScope.launch {
            events.collect(ActivityEventForwarder(listener))
        }
    }

    @JvmStatic
    fun <T : Event> registerEvent(fragment: Fragment, listener: EventSubscriber<T>) {

        fragment.lifecycleScope.launch {
            events.collect(FragmentEventForwarder(listener))
        }

    }

    @JvmStatic
    fun <T : Event> registerEventGlobal(listener: EventSubscriber<T>) {
        val job = CoroutineScope(Dispatchers.Main).launch {
            events.collect(GlobalEventForwarder(listener))
        }
        // A listener registered twice keeps only the newest job, and the earlier one is cancelled.
        if (jobs.containsKey(listener)) {
            jobs[listener]?.cancel()
        }
        jobs[listener] = job
    }


    @JvmStatic
    fun sendEvent(event: Event) {
        // Emitting in a new coroutine keeps the caller from suspending while collectors run.
        CoroutineScope(Dispatchers.Default).launch {
            events.emit(event)
        }
    }

    @JvmStatic
    fun sendEventDelay(event: Event, time: Long) {
        CoroutineScope(Dispatchers.Default).launch {
            delay(time)
            events.emit(event)

        }
    }

    @JvmStatic
    fun <T : Event> unregisterEvent(listener: EventSubscriber<T>) {
        // Only global registrations are found here; activity and fragment ones end with their
        // lifecycle.
        if (jobs.containsKey(listener)) {
            val job = jobs[listener]
            if(job!=null) {
                jobs.remove(listener)
            }
            job?.cancel()
        }

    }
}
