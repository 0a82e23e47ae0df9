/*
 * Holds the drawable resource id used as the default avatar image.
 */
package unnamed;

import zendesk.classic.messaging.R;

public final class AvatarResources {

    public static final int DEFAULT_AVATAR = R.drawable.zui_ic_default_avatar_16;
}
