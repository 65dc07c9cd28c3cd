// Stand-in for the AppIntro library: a slide that tells and takes its background colour.
package com.github.paolorotolo.appintro;

public interface ISlideBackgroundColorHolder {
    int getDefaultBackgroundColor();

    void setBackgroundColor(int backgroundColor);
}
