package share;

import cz.garrimex.sazkabet.R;

/** Resource ids of the share texts, under the names the share helpers read. */
public final class ShareStrings {
    public static int defaultSubject = R.string.share_default_subject;

    public static int noPlayerId = R.string.share_no_player_id;

    public static int shareRecipient = R.string.share_recipient;

    public static int shareTitle = R.string.share_title;

    public static int shareBody = R.string.share_body;

    public static int betSubject = R.string.share_bet_subject;

    public static int betBody = R.string.share_bet_body;

    private ShareStrings() {
    }
}
