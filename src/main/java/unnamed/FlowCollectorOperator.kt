/*
 * This flow collector's emit behaviour is fixed by the constructor that built it, which records
 * the mode in forType. Mode 0 drops values while the predicate returns true, then sets the shared
 * FlagHolder so every later value passes straight through. Mode 1 ignores each incoming value and
 * emits a value computed from its stored arguments. Mode 2 hands each value, with its stored
 * state, to BitmapDecoder.E.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorOperator : FlowCollector<Any?> {

    /**
     * Only the constructors set forType, and it picks the emit branch. The other fields are typed
     * Any? so each constructor can store different types in them.
     */
    val forType: Int
    val collector: Any?
    val uDist: Any?
    val predUrl: vj4

    constructor(collector: FlowCollector<Any?>, uDist: tw8, predUrl: dkb) {
        forType = 1
        this.collector = collector
        this.uDist = uDist
        this.predUrl = predUrl
    }

    constructor(downstream: FlowCollector<Any?>, uDist: xd2) {
        forType = 2
        this.uDist = uDist
        collector = xfa.b(uDist)
        predUrl = aj9(downstream, null, 7)
    }

    constructor(uDist: FlagHolder, collector: FlowCollector<Any?>, predUrl: CoroutineFunction) {
        forType = 0
        this.uDist = uDist
        this.collector = collector
        this.predUrl = predUrl
    }

    override suspend fun emit(value: Any?) {
        when (forType) {
            0 -> {
                val circuitBreaker = uDist as FlagHolder
                if (circuitBreaker.flag) (collector as FlowCollector<Any?>).emit(value)
                else {
                    // Example: if the predicate is true for 1 and 2 and false for 3, then 1 and 2
                    // are dropped, 3 sets the flag and is emitted, and later values skip the
                    // predicate.
                    val exception = (predUrl as CoroutineFunction).invoke(value) as Boolean
                    if (exception) {
                        return
                    } else {
                        circuitBreaker.flag = true
                    }
                    (collector as FlowCollector<Any?>).emit(value)
                }
            }
            1 -> {
                val downstream = collector as FlowCollector<Any?>
                val result = jmb.f0(uDist as tw8, true, false, predUrl as dkb)
                downstream.emit(result)
            }
            else -> BitmapDecoder.E(uDist as xd2, value, collector, predUrl as aj9)
        }

    }


}
