package com.example.administrator.dmtest.bean;

import java.util.List;

/**
 * Project detail (ProjectDetailResult.obj). projj is the short description, proqm the section
 * heading, and tygs, tyld, hjjs the three text blocks below it, in that order. imgUrl and
 * files[].path are relative to ApiManager.IMG_DEFAULT_URL; up to six files are shown.
 */
public class HomeProjectDetailBean {

    private String imgUrl;
    private String name;
    private String projj;
    private String proqm;
    private String tygs;
    private String tyld;
    private String hjjs;
    private String supplieName;
    private List<FilesBean> files;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getProjj() {
        return projj;
    }

    public String getProqm() {
        return proqm;
    }

    public String getTygs() {
        return tygs;
    }

    public String getTyld() {
        return tyld;
    }

    public String getHjjs() {
        return hjjs;
    }

    public String getSupplieName() {
        return supplieName;
    }

    public List<FilesBean> getFiles() {
        return files;
    }

    public static class FilesBean {

        private String path;

        public String getPath() {
            return path;
        }
    }
}
