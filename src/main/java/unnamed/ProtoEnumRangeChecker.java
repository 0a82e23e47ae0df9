/*
 * The static block builds thirty shared instances, giving them selectors 0 through 29 in
 * declaration order. isInRange dispatches on the instance's selector to the matching enum's
 * forNumber and treats a non-null result as in range. The selector numbers must line up in three
 * places: the constants, the static block and the switch cases. A selector outside 0 to 28,
 * whether 29 or any other number passed to the public constructor, falls to the default branch and
 * is checked against StructuredQuery Direction.
 */
package unnamed;

import com.google.api.BackendRule$PathTranslation;
import com.google.api.ChangeType;
import com.google.api.FieldBehavior;
import com.google.api.LabelDescriptor$ValueType;
import com.google.api.LaunchStage;
import com.google.api.MetricDescriptor$MetricKind;
import com.google.api.MetricDescriptor$ValueType;
import com.google.api.Property$PropertyType;
import com.google.api.ResourceDescriptor$History;
import com.google.firestore.admin.v1.Index$IndexField$ArrayConfig;
import com.google.firestore.admin.v1.Index$IndexField$Order;
import com.google.firestore.admin.v1.Index$QueryScope;
import com.google.firestore.admin.v1.Index$State;
import com.google.firestore.bundle.BundledQuery$LimitType;
import com.google.firestore.v1.DocumentTransform$FieldTransform$ServerValue;
import com.google.firestore.v1.StructuredQuery$CompositeFilter$Operator;
import com.google.firestore.v1.StructuredQuery$Direction;
import com.google.logging.type.LogSeverity;
import com.google.protobuf.DescriptorProtos$FieldDescriptorProto$Label;
import com.google.protobuf.DescriptorProtos$FieldDescriptorProto$Type;
import com.google.protobuf.DescriptorProtos$FieldOptions$CType;
import com.google.protobuf.DescriptorProtos$FieldOptions$JSType;
import com.google.protobuf.DescriptorProtos$FileOptions$OptimizeMode;
import com.google.protobuf.DescriptorProtos$MethodOptions$IdempotencyLevel;
import com.google.protobuf.Field$Cardinality;
import com.google.protobuf.Field$Kind;
import com.google.protobuf.NullValue;
import com.google.rpc.Code;
import com.google.type.CalendarPeriod;
import com.google.type.DayOfWeek;

/**
 * Checks whether a number is a known value of one of several protobuf enums, chosen by {@link #value}.
 */
public final class ProtoEnumRangeChecker implements IndexRange
{
    /**
     * Each constant is paired with the selector it receives in the static block, from 0 for this
     * one up to 29 for DIRECTION.
     */
    public static final ProtoEnumRangeChecker BACKEND_RULE_PATH_TRANSLATION;
    public static final ProtoEnumRangeChecker BUNDLED_QUERY_LIMIT_TYPE;
    public static final ProtoEnumRangeChecker CALENDAR_PERIOD;
    public static final ProtoEnumRangeChecker CHANGE_TYPE;
    public static final ProtoEnumRangeChecker CODE;
    public static final ProtoEnumRangeChecker DAY_OF_WEEK;
    public static final ProtoEnumRangeChecker FIELD_DESCRIPTOR_LABEL;
    public static final ProtoEnumRangeChecker FIELD_DESCRIPTOR_TYPE;
    public static final ProtoEnumRangeChecker FIELD_OPTIONS_CTYPE;
    public static final ProtoEnumRangeChecker FIELD_OPTIONS_JSTYPE;
    public static final ProtoEnumRangeChecker FILE_OPTIONS_OPTIMIZE_MODE;
    public static final ProtoEnumRangeChecker METHOD_OPTIONS_IDEMPOTENCY_LEVEL;
    public static final ProtoEnumRangeChecker FIELD_TRANSFORM_SERVER_VALUE;
    public static final ProtoEnumRangeChecker FIELD_CARDINALITY;
    public static final ProtoEnumRangeChecker FIELD_KIND;
    public static final ProtoEnumRangeChecker FIELD_BEHAVIOR;
    public static final ProtoEnumRangeChecker INDEX_FIELD_ARRAY_CONFIG;
    public static final ProtoEnumRangeChecker INDEX_FIELD_ORDER;
    public static final ProtoEnumRangeChecker INDEX_QUERY_SCOPE;
    public static final ProtoEnumRangeChecker INDEX_STATE;
    public static final ProtoEnumRangeChecker LABEL_VALUE_TYPE;
    public static final ProtoEnumRangeChecker LAUNCH_STAGE;
    public static final ProtoEnumRangeChecker LOG_SEVERITY;
    public static final ProtoEnumRangeChecker METRIC_KIND;
    public static final ProtoEnumRangeChecker METRIC_VALUE_TYPE;
    public static final ProtoEnumRangeChecker NULL_VALUE;
    public static final ProtoEnumRangeChecker PROPERTY_TYPE;
    public static final ProtoEnumRangeChecker RESOURCE_HISTORY;
    public static final ProtoEnumRangeChecker COMPOSITE_FILTER_OPERATOR;
    public static final ProtoEnumRangeChecker DIRECTION;
    /**
     * Set once in the constructor and never changed, so a given checker always tests the same
     * enum.
     */
    public final int value;

    static {
        // Runs once during class initialization, so every constant exists before any caller can
        // read it. A new enum needs a constant with an unused selector here and a matching case in
        // isInRange; without that case its selector reaches the default branch and is checked as
        // Direction.
        BACKEND_RULE_PATH_TRANSLATION = new ProtoEnumRangeChecker(0);
        BUNDLED_QUERY_LIMIT_TYPE = new ProtoEnumRangeChecker(1);
        CALENDAR_PERIOD = new ProtoEnumRangeChecker(2);
        CHANGE_TYPE = new ProtoEnumRangeChecker(3);
        CODE = new ProtoEnumRangeChecker(4);
        DAY_OF_WEEK = new ProtoEnumRangeChecker(5);
        FIELD_DESCRIPTOR_LABEL = new ProtoEnumRangeChecker(6);
        FIELD_DESCRIPTOR_TYPE = new ProtoEnumRangeChecker(7);
        FIELD_OPTIONS_CTYPE = new ProtoEnumRangeChecker(8);
        FIELD_OPTIONS_JSTYPE = new ProtoEnumRangeChecker(9);
        FILE_OPTIONS_OPTIMIZE_MODE = new ProtoEnumRangeChecker(10);
        METHOD_OPTIONS_IDEMPOTENCY_LEVEL = new ProtoEnumRangeChecker(11);
        FIELD_TRANSFORM_SERVER_VALUE = new ProtoEnumRangeChecker(12);
        FIELD_CARDINALITY = new ProtoEnumRangeChecker(13);
        FIELD_KIND = new ProtoEnumRangeChecker(14);
        FIELD_BEHAVIOR = new ProtoEnumRangeChecker(15);
        INDEX_FIELD_ARRAY_CONFIG = new ProtoEnumRangeChecker(16);
        INDEX_FIELD_ORDER = new ProtoEnumRangeChecker(17);
        INDEX_QUERY_SCOPE = new ProtoEnumRangeChecker(18);
        INDEX_STATE = new ProtoEnumRangeChecker(19);
        LABEL_VALUE_TYPE = new ProtoEnumRangeChecker(20);
        LAUNCH_STAGE = new ProtoEnumRangeChecker(21);
        LOG_SEVERITY = new ProtoEnumRangeChecker(22);
        METRIC_KIND = new ProtoEnumRangeChecker(23);
        METRIC_VALUE_TYPE = new ProtoEnumRangeChecker(24);
        NULL_VALUE = new ProtoEnumRangeChecker(25);
        PROPERTY_TYPE = new ProtoEnumRangeChecker(26);
        RESOURCE_HISTORY = new ProtoEnumRangeChecker(27);
        COMPOSITE_FILTER_OPERATOR = new ProtoEnumRangeChecker(28);
        DIRECTION = new ProtoEnumRangeChecker(29);
    }

    /**
     * Public, so extra instances can be created. equals is not overridden, so two instances with
     * the same selector behave the same but are different objects.
     */
    public ProtoEnumRangeChecker(int value) {
        this.value = value;
    }

    @Override
    public final boolean isInRange(int number) {
        // Each call performs one forNumber lookup with no caching. For example, CODE carries
        // selector 4, so CODE.isInRange(n) is true exactly when Code.forNumber(n) returns a
        // constant.
        switch (this.value) {
            case 0:
                // Generated protobuf enums return null from forNumber for any number that has no
                // declared constant, and they never return the UNRECOGNIZED placeholder. The null
                // test is therefore the whole range check, and it applies to negative numbers as
                // well.
                return BackendRule$PathTranslation.forNumber(number) != null;
            case 1:
                // Selectors 1, 12, 16 to 19, 28 and 29 check Firestore enums, from the bundle, v1
                // and admin v1 packages.
                return BundledQuery$LimitType.forNumber(number) != null;
            case 2:
                return CalendarPeriod.forNumber(number) != null;
            case 3:
                return ChangeType.forNumber(number) != null;
            case 4:
                // Selector 4 checks the RPC status code enum; selectors 2 and 5 check the calendar
                // period and day-of-week types.
                return Code.forNumber(number) != null;
            case 5:
                return DayOfWeek.forNumber(number) != null;
            case 6:
                // Selectors 6 to 11 check enums nested in the protobuf descriptor messages: field
                // label and type, C and JS types, optimize mode and idempotency level.
                return DescriptorProtos$FieldDescriptorProto$Label.forNumber(number) != null;
            case 7:
                return DescriptorProtos$FieldDescriptorProto$Type.forNumber(number) != null;
            case 8:
                return DescriptorProtos$FieldOptions$CType.forNumber(number) != null;
            case 9:
                return DescriptorProtos$FieldOptions$JSType.forNumber(number) != null;
            case 10:
                return DescriptorProtos$FileOptions$OptimizeMode.forNumber(number) != null;
            case 11:
                return DescriptorProtos$MethodOptions$IdempotencyLevel.forNumber(number) != null;
            case 12:
                return DocumentTransform$FieldTransform$ServerValue.forNumber(number) != null;
            case 13:
                // Selectors 13, 14 and 25 check enums from the protobuf well-known types: field
                // cardinality, field kind and NullValue.
                return Field$Cardinality.forNumber(number) != null;
            case 14:
                return Field$Kind.forNumber(number) != null;
            case 15:
                // Selectors 0, 3, 15, 20, 21, 23, 24, 26 and 27 check enums from the
                // com.google.api package; selector 22 checks the logging severity.
                return FieldBehavior.forNumber(number) != null;
            case 16:
                return Index$IndexField$ArrayConfig.forNumber(number) != null;
            case 17:
                return Index$IndexField$Order.forNumber(number) != null;
            case 18:
                return Index$QueryScope.forNumber(number) != null;
            case 19:
                return Index$State.forNumber(number) != null;
            case 20:
                return LabelDescriptor$ValueType.forNumber(number) != null;
            case 21:
                return LaunchStage.forNumber(number) != null;
            case 22:
                return LogSeverity.forNumber(number) != null;
            case 23:
                return MetricDescriptor$MetricKind.forNumber(number) != null;
            case 24:
                return MetricDescriptor$ValueType.forNumber(number) != null;
            case 25:
                return NullValue.forNumber(number) != null;
            case 26:
                return Property$PropertyType.forNumber(number) != null;
            case 27:
                return ResourceDescriptor$History.forNumber(number) != null;
            case 28:
                return StructuredQuery$CompositeFilter$Operator.forNumber(number) != null;
            // Selector 29 and every value not matched above land here.
            default:
                return StructuredQuery$Direction.forNumber(number) != null;
        }
    }
}
