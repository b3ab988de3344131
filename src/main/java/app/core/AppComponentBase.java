/*
 * Abstract type that joins seventeen interfaces, including the injector and component interfaces
 * for the list, player, chapter, detail, gratitude and hypnosis screens. It adds no members of its
 * own, so every interface method is left to a concrete subclass. Code that expects any one of
 * these interfaces can then be handed that single subclass.
 */
package app.core;

import app.pridatro.myvb.MyVBActivityInjector;
import app.ixtetix.catsub.CatSubComponent;
import app.ixtetix.folder.list.FolderListComponent;
import c.a.a.a.f.affmore.AffMoreDetailComponent;
import app.folder.select.AddAffInjector;
import app.ixtetix.play.PlayerComponent;
import audiobook.list.ListAudioBookInjector;
import app.chapter.ChapterInjector;
import app.detail.DetailInjector;
import app.ui.listbook.ListBookInjector;
import app.gratitude.GratitudeListEntryPoint;
import app.core.main.ui.hypnosis.HypnosisInjector;
import gartato.detail.GartatoDetailInjector;
import app.pridatro.brush.PridaTroInjector;

public abstract class AppComponentBase implements
        MyVBActivityInjector, FolderListComponent, CatSubComponent, AffMoreDetailComponent, AddAffInjector,
        PlayerComponent, PridaTroInjector, ListBookInjector, ChapterInjector, DetailInjector,
        GratitudeListEntryPoint, ListAudioBookInjector, HypnosisInjector, GartatoDetailInjector,
        n.a.a.c.b.a, n.a.a.c.c.e.a,

        n.a.b.a {
}
