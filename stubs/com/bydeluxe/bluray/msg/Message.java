/* Stand-in for the disc library's message interface (outside code that no registry serves). */
package com.bydeluxe.bluray.msg;

/** A unit of work posted to a MessageQueue and run on the queue's thread. */
public interface Message {
    void dispatch() throws InterruptedException;
}
