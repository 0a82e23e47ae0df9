/*
 * BaseDescriptor whose two class arguments are fixed to ProcessorTask and ProcessorResult; the
 * name, client and field list pass straight through.
 */
package unnamed;

import java.util.List;

public class TypedDescriptor3 extends BaseDescriptor {
    public TypedDescriptor3(String str, GraphServiceClient iGraphServiceClient, List<? extends FieldDescriptor> list) {
        super(str, iGraphServiceClient, list, ProcessorTask.class, ProcessorResult.class);
    }
}
