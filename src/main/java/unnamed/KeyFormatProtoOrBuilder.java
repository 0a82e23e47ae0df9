package unnamed;

public interface KeyFormatProtoOrBuilder extends Marker2 {
}
