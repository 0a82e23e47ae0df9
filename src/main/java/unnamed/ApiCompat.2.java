// Library cases of ApiCompat that no app code reaches (not compiled).
package unnamed;

import android.app.LocaleManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.graphics.text.LineBreakConfig;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraExtensionCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioProfile;
import android.media.EncoderProfiles;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.text.BoringLayout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.view.accessibility.AccessibilityNodeInfo;
import com.ortiz.touchview.FixedPixel;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Static helpers that copy the platform's camera, audio and encoder queries into the program's own
 * value types; each method reads only its arguments and keeps no state.
 */
public abstract class ApiCompat {
    /**
     * Copies the default duration and file format, then every audio and every video profile in the
     * order the platform lists them, and hands all four to EncoderProfilesInfo.create.
     */
    public static EncoderProfilesInfo toEncoderProfilesInfo(EncoderProfiles encoderProfiles) {
        int durationSeconds = encoderProfiles.getDefaultDurationSeconds();
        int fileFormat = encoderProfiles.getRecommendedFileFormat();


        List<EncoderProfiles.AudioProfile> audioProfilesList = encoderProfiles.getAudioProfiles();
        List<AudioProfileInfo> audioProfilesInfoList = new ArrayList<>();

        for (EncoderProfiles.AudioProfile ap : audioProfilesList) {
            int audioCodec = ap.getCodec();
            String audioMediaType = ap.getMediaType();
            int audioBitRate = ap.getBitrate();
            int audioSampleRate = ap.getSampleRate();
            int audioChannelCount = ap.getChannels();
            int audioProfileLevel = ap.getProfile();
            // The media type goes last here but second in the video constructor below, so keep
            // each argument order when changing either type.
            audioProfilesInfoList.add(new AudioProfileInfo(audioCodec, audioBitRate, audioSampleRate, audioChannelCount, audioProfileLevel, audioMediaType));
        }


        List<EncoderProfiles.VideoProfile> videoProfilesList = encoderProfiles.getVideoProfiles();
        List<VideoProfileInfo> videoProfilesInfoList = new ArrayList<>();

        for (EncoderProfiles.VideoProfile vp : videoProfilesList) {
            int videoCodec = vp.getCodec();
            String videoMediaType = vp.getMediaType();
            int videoBitRate = vp.getBitrate();
            int videoFrameRate = vp.getFrameRate();
            int videoFrameWidth = vp.getWidth();
            int videoFrameHeight = vp.getHeight();
            int videoProfile = vp.getProfile();
            int videoBitDepth = vp.getBitDepth();
            int videoChromaSubsampling = vp.getChromaSubsampling();
            int videoHdrFormat = vp.getHdrFormat();
            // Bit depth, chroma subsampling and HDR format are copied from the platform's video
            // profile as they are, with no check or conversion.
            videoProfilesInfoList.add(new VideoProfileInfo(
                    videoCodec,
                    videoMediaType,
                    videoBitRate,
                    videoFrameRate,
                    videoFrameWidth,
                    videoFrameHeight,
                    videoProfile,
                    videoBitDepth,
                    videoChromaSubsampling,
                    videoHdrFormat));
        }

        return EncoderProfilesInfo.create(
                durationSeconds,
                fileFormat,
                audioProfilesInfoList,
                videoProfilesInfoList);
    }

    /**
     * On API 33 and up, returns the camera's dynamic range profiles wrapped in a
     * MultiTargetAdapter; below 33, or when the camera reports no profiles, it returns the shared
     * DefaultDynamicRanges instance instead.
     */
    public static MultiTargetAdapter getDynamicRangesCompat(CameraCharacteristicsHolder cameraCharacteristicsCompat) {
        int sdkInt = Build.VERSION.SDK_INT;
        MultiTargetAdapter dynamicRanges = null;
        if (sdkInt >= 33) {
            // The key exists only from API 33, which is why it is read inside the version check.
            CameraCharacteristics.Key<DynamicRangeProfiles> key = CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES;
            DynamicRangeProfiles dynamicRangeProfiles = (DynamicRangeProfiles) ((CameraCharacteristicsAccessor) cameraCharacteristicsCompat).getCharacteristic(key);
            if (dynamicRangeProfiles != null) {
                if (sdkInt < 33) {
                    ErrorReporter.report(TextJoin.concat("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher. is not supported on API ",
                            sdkInt, " (requires API 33)"));
                    return null;
                }
                dynamicRanges = new MultiTargetAdapter(new DynamicRangeProfilesWrapper(dynamicRangeProfiles));
            }
        }

        MultiTargetAdapter multiTargetAdapter = dynamicRanges;

        if (multiTargetAdapter == null) {
            multiTargetAdapter = DefaultDynamicRanges.INSTANCE;
        }

        return multiTargetAdapter;
    }

    /**
     * Groups the direct playback profiles that the audio manager reports for the attributes by
     * encoding format, collects each format's channel masks into one set, and returns them as a
     * frozen list of AudioFormatEntry.
     */
    public static AudioDirectProfiles getDirectAudioProfiles(AudioManager audioManager, DefaultAudioAttributesHolder defaultAudioAttributes) {

        List<AudioProfile> directProfilesForAttributes = audioManager.getDirectProfilesForAttributes(defaultAudioAttributes.getAudioAttributes());
        Object defaultProfiles = AudioDirectProfiles.DEFAULT;


        Map<Integer, Set<Integer>> profiles = new HashMap<Integer, Set<Integer>>();
        // Key 2 is seeded with the stereo channel list, so it is in the result even when no
        // reported profile carries it.
        profiles.put(2, new HashSet(Companion.toChannelList(AudioFormat.CHANNEL_OUT_STEREO)));

        for (int i = 0; i < directProfilesForAttributes.size(); i++) {
            AudioProfile audioProfile = directProfilesForAttributes.get(i);

            int encapsulationType = audioProfile.getEncapsulationType();
            if (encapsulationType != 1/* encapsulationType != AudioProfile.ENCAPSULATION_TYPE_IEC61937*/) {

                int isAudioProfile = audioProfile.getFormat();
                boolean isValid = MathUtil.isValidFormat(isAudioProfile);

                // A format is kept when MathUtil.isValidFormat accepts it or SUPPORTED_FORMATS has
                // it as a key; other formats are dropped.
                if (isValid || AudioDirectProfiles.SUPPORTED_FORMATS.containsKey(isAudioProfile)) {

                    // Profiles that share a format are merged: one with masks a and b, then one
                    // with b and c, leave the set a, b, c, because the set drops the repeated b.
                    if (!profiles.containsKey(isAudioProfile)) {
                        List channelList = Companion.toChannelList(audioProfile.getChannelMasks());
                        profiles.put(isAudioProfile, new HashSet(channelList));
                    } else {
                        Set availableChannelMasks = (Set) profiles.get(isAudioProfile);

                        List channelMasks = Companion.toChannelList(audioProfile.getChannelMasks());
                        availableChannelMasks.addAll(channelMasks);
                    }
                }
            }
        }

        // One entry per format is built from the map; a HashMap keeps no order, so the entries are
        // not sorted by format.
        FrozenListBuilder formatsBuilder = FrozenLists.builder();
        for (Map.Entry<Integer, Set<Integer>> entry : profiles.entrySet()) {
            Object defaultEntry = AudioFormatEntry.DEFAULT;

            Integer format = entry.getKey();
            Set channelMasks = entry.getValue();

            AudioFormatEntry audioFormatEntry = new AudioFormatEntry(format.intValue(), channelMasks);
            formatsBuilder.add(audioFormatEntry);
        }

        FrozenList formats = formatsBuilder.build();

        return new AudioDirectProfiles(formats);
    }

    /**
     * Returns the first device the audio manager lists for the attributes, or null when it lists
     * none.
     */
    public static AudioDeviceInfo getAudioDeviceForAttributes(AudioManager audioManager, DefaultAudioAttributesHolder defaultAudioAttributes) {
        List<AudioDeviceInfo> audioDeviceInfos = audioManager.getAudioDevicesForAttributes(defaultAudioAttributes.getAudioAttributes());
        return audioDeviceInfos.isEmpty() ? null : audioDeviceInfos.get(0);
    }

    /**
     * Reads the camera's recommended ten-bit profile as a Long and looks it up in PROFILE_MAP; a
     * camera that reports no value gives null.
     */
    public static TenBitDynamicRange getRecommendedTenBitProfile(CameraCharacteristicsHolder cameraCharacteristicsCompat) {
        CameraCharacteristics.Key<Long> key = CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE;
        Long recommendedProfile = (Long) ((CameraCharacteristicsAccessor) cameraCharacteristicsCompat).getCharacteristic(key);
        if (recommendedProfile != null) {
            return (TenBitDynamicRange) DynamicRangeProfileConstants.PROFILE_MAP.get(recommendedProfile);
        }
        return null;
    }

}
