/*
 * Function object with three arguments that registers a select clause for receiving on a Channel2.
 * It claims the next receive index, finds the segment and cell for that index, and asks the
 * channel to update that cell for the select. Depending on the answer, it records the segment and
 * cell on the select, stores a result or CLOSED, or loops to claim another index.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class SelectReceiveFunction extends FunctionRef implements TriArgFunction {
    /**
     * Shared FunctionRef instance of arity 3 that names registerSelectForReceive and its JVM
     * signature.
     */
    public static final SelectReceiveFunction REGISTER_SELECT_FOR_RECEIVE = new SelectReceiveFunction(3, Channel2.class, "registerSelectForReceive", "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);
    
    
    /**
     * obj is the channel and obj2 the select. seg starts as the channel's current segment and then
     * follows the last segment found.
     */
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        
    	ChannelSegment segment;
        
    	Channel2 channel2 = (Channel2) obj;
        
        ProgressListener3 select = (ProgressListener3) obj2;
        
    	AtomicLongFieldUpdater replace = Channel2.stateUpdater;
        
    	channel2.getClass();
        ChannelSegment seg = (ChannelSegment) Channel2.segmentUpdater.get(channel2);
        
        while (true) {
        	
            if (channel2.isClosedForReceive()) {
            	
            	// A closed channel ends the registration with CLOSED as the select's result,
            	// before any index is claimed.
            	select.result = SelectConstants.CLOSED;
                
            	return UnitValue.INSTANCE;
            }
            
        	// getAndIncrement claims the index atomically, so callers going through this updater
        	// each get a distinct one. The quotient and remainder by SEGMENT_SIZE give the segment
        	// id and the cell. For example, with a size of 32, index 70 is cell 6 of segment 2.
        	long produceIndex = Channel2.receiveIndexUpdater.getAndIncrement(channel2);
        	
            long j = SelectConstants.SEGMENT_SIZE;
            
            long receiveSeg = produceIndex / j;
            
            int i = (int) (produceIndex % j);
            
            if (seg.id != receiveSeg) {
            	
            	segment = channel2.findSegment(receiveSeg, seg);
                
            	// When no segment comes back, the loop runs again and claims a fresh index, and
            	// seg stays where it was.
            	if (segment == null) {
                    
            		continue;
                    
                }
            } else {
            	
            	segment = seg;
            }
            
            Object result = channel2.updateCellReceive(segment, i, produceIndex, select);
            
            // For WAITING, the segment and cell index are stored on the select and the call
            // returns without a result.
            if (result == SelectConstants.WAITING) {
            	
            	ProgressListener3 select2 = select;
                
            	if (!(select2 instanceof ProgressListener3)) {
            		
                    select2 = null;
                    
                }
                
            	ProgressListener3 select3 = select2;
                
            	if (select3 != null) {
            		
                    select3.segment = segment;
                    
                    select3.index = i;
                    
                    return UnitValue.INSTANCE;
                }
                
                return UnitValue.INSTANCE;
                
            } else if (result == SelectConstants.RETRY) {
            	
            	// For RETRY, the segment is released only when this index is below the senders
            	// count. In either case the loop claims the next index, starting from this
            	// segment.
            	if (produceIndex < channel2.sendersCount()) {
            		
                    segment.release();
                    
                }
            } else {
            	
            	// Any value other than UNEXPECTED is taken as the outcome: the segment is released
            	// and the value becomes the select's result.
            	if (result != SelectConstants.UNEXPECTED) {
            		
            		segment.release();
                    
            		select.result = result;
                    
            		return UnitValue.INSTANCE;
                }
                
            	// UNEXPECTED is passed to CoroutineErrors.error, and the null return is reached
            	// only if that call returns.
            	CoroutineErrors.error("unexpected");
                return null;
            }
            seg = segment;
        }
    }

    public SelectReceiveFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
