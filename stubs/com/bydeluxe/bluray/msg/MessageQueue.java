/* Stand-in for the disc library's message queue interface (outside code that no registry serves). */
package com.bydeluxe.bluray.msg;

/** Takes messages from any thread for dispatch on its own thread. */
public interface MessageQueue {
    void postMessage(Message message);
}
