/*
 * Bundles the three SubCmd lists tsSubCmds, historyCmds and attrSubCmds, which only the
 * constructor sets and which have no getters or setters.
 */
package com.tallatia.poloprintpro.network.entity;

import java.util.List;

public class CloudInitCommand {
    List<SubCmd> tsSubCmds;
    List<SubCmd> historyCmds;
    List<SubCmd> attrSubCmds;

    public CloudInitCommand(List<SubCmd> tsSubCmds, List<SubCmd> historyCmds, List<SubCmd> attrSubCmds) {
        this.tsSubCmds = tsSubCmds;
        this.historyCmds = historyCmds;
        this.attrSubCmds = attrSubCmds;
    }
}
