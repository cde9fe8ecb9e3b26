// Stand-in for ActionBar-PullToRefresh's Options (the stand-in shows no header, so the header layout is not used).
package uk.co.senab.actionbarpulltorefresh.library;

public final class Options {

    private Options() {
    }

    public static Builder create() {
        return new Builder();
    }

    public static final class Builder {

        public Builder headerLayout(int layoutId) {
            return this;
        }

        public Options build() {
            return new Options();
        }
    }
}
