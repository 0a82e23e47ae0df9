/*
 * Node of a circular doubly linked list; a new node starts linked only to itself.
 */
package unnamed;

import java.util.ArrayList;

public final class ListNode {
    public final Object value;
    public ArrayList elements;
    public ListNode prev;
    public ListNode next;

    public ListNode(Runnable2 value) {
        this.prev = this;
        this.next = this;
        this.value = value;
    }
}
