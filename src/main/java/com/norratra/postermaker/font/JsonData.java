package com.norratra.postermaker.font;

import java.util.List;

/**
 * The shapes of the font assets: font/list.json is a Font, font/license.json a list of FontLicense.
 */
public class JsonData {

    /**
     * One font of the list. repo: 0 = system font, 1 = asset, 2 = downloaded into the font dir.
     */
    public static class Data {
        private String file;
        private String alias;
        private int repo;
        private int style;
        private String thumnail;

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public int getRepo() {
            return repo;
        }

        public void setRepo(int repo) {
            this.repo = repo;
        }

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public String getThumnail() {
            return thumnail;
        }

        public void setThumnail(String thumnail) {
            this.thumnail = thumnail;
        }
    }

    public static class Font {
        private List<Data> en;

        public List<Data> getEn() {
            return en;
        }

        public void setEn(List<Data> en) {
            this.en = en;
        }
    }

    public static class FontLicense {
        private String name;
        private String license;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }
    }
}
