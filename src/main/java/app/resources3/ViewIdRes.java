/*
 * Holds four literal int values in public, reassignable static fields.
 */
package app.resources3;

public final class ViewIdRes {
    public static int viewIdFirst = 2131362936;

    public static int viewIdSecond = 2131363007;

    public static int viewIdThird = 2131363075;

    public static int viewIdFourth = 2131363112;
}
