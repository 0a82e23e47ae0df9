// Library cases of BackgroundTask that no app code reaches (not compiled).
// (mode 1, crop points of a BatchPage: no file builds BackgroundTask with mode 1; the default, a
// document search: SearchManager.searchInBackground runs the app's search, no file builds this mode)
                case 1: {
                    // Kind 1 yields the four crop corners of a batch page. It synchronizes on the
                    // controller, so two tasks on the same controller cannot detect and store
                    // points at once.
                    CropImageController controller = (CropImageController) this.target;
                    BatchPage document = (BatchPage) this.argument;
                    boolean flag = this.flag;
                    Map map;
                    synchronized (controller) {
                        map = document.previewState.map;
                        // A stored map of exactly four points is reused as is. When flag is false,
                        // default corners are returned without being stored. When flag is true,
                        // corners detected from the page's image file are stored together with the
                        // controller's rotation truncated to int.
                        if (map == null || map.size() != 4) {
                            if (!flag) {
                                map = MediaUtilityBase.defaultCorners();
                            } else {
                                String filePath = document.source.getImageFile().getPath();
                                map = MediaUtilityBase.detectEdgesFromPath(filePath);
                                document.previewState.setPreviewPoints(map);
                                document.previewState.setPreviewRotation((int) controller.rotation);
                            }
                        }
                    }
                    return map;
                }
                default: {
                    // The default case is the search: it builds the result list and a header count
                    // for the callback's search type.
                    SearchHistoryCallback callback = (SearchHistoryCallback) this.target;
                    String query = (String) this.argument;
                    boolean globalFilter = this.flag;
                    // The shared static lock runs one search at a time across all callbacks.
                    synchronized (SearchHistoryCallback.LOCK) {
                        SearchCountAndData searchData = new SearchCountAndData();
                        int headCount = 0;
                        long updateDate = ((SearchScopeProvider) callback.scopeProvider).getScopeId();
                        SearchManager.TYPE type = (SearchManager.TYPE) callback.searchType;
                        // An image search looks only inside the current folder, matching images by
                        // the query. With no current folder, the result is empty.
                        if (type == SearchManager.TYPE.IMAGE_SEARCH) {
                            FolderListItem folder = (FolderListItem) callback.currentFolder;
                            if (folder != null) {
                                PlacementOptions options = new PlacementOptions(
                                        folder.documentId, Boolean.FALSE);
                                options.query = query;
                                ArrayList results = CVDatabaseHandler.getInstance().getImages(options);
                                searchData.allItems.addAll(results);
                            }
                        } else {
                            BaseActivity baseActivity = (BaseActivity) callback.activity;
                            // When moving documents, the result is the matching bucket tree
                            // followed by the name-matched documents after
                            // TransferHelper.filterFolders with the activity's selected items. No
                            // headers are added, so headCount stays 0.
                            if (baseActivity instanceof MoveDocumentsActivity) {
                                CVDatabaseHandler.getInstance();
                                ArrayList results = CVDatabaseHandler.getBucketTree(updateDate, query);
                                searchData.allItems.addAll(results);
                                SearchResults searchResults = CVDatabaseHandler.getInstance().searchDocuments(
                                        updateDate, query, globalFilter);
                                ArrayList folderResults = new ArrayList();
                                for (AbstractItem item : searchResults.docNameMatchedResults) {
                                    FolderListItem folderItem = (FolderListItem) item;
                                    folderResults.add(folderItem);
                                }
                                TransferHelper.filterFolders(folderResults,
                                        ((MoveDocumentsActivity) (BaseActivity) callback.activity).selectedItems);
                                searchData.allItems.addAll(folderResults);
                            } else if (baseActivity instanceof WEditorActivity) {
                                SearchResults searchResults = CVDatabaseHandler.getInstance().searchDocuments(
                                        updateDate, query, globalFilter);
                                ArrayList folderResults = new ArrayList();
                                for (AbstractItem item : searchResults.docNameMatchedResults) {
                                    FolderListItem folderItem = (FolderListItem) item;
                                    // In the editor, every name match is listed. A scanned
                                    // document without images, or a non-scanned document that is
                                    // not a PDF, is marked locked.
                                    if ((folderItem.getCategory() == DocumentCategoryEnum.SCANNED_DOCUMENT_CATEGORY
                                            && CVDatabaseHandler.getInstance().getImagesInFolder(folderItem.documentId).isEmpty())
                                            || (folderItem.getCategory() != DocumentCategoryEnum.SCANNED_DOCUMENT_CATEGORY
                                                && folderItem.subType != DocumentSubTypeEnum.PDF)) {
                                        folderItem.locked = true;
                                    }
                                    folderResults.add(folderItem);
                                }
                                searchData.allItems.addAll(folderResults);
                            } else {
                                CVDatabaseHandler.getInstance();
                                ArrayList tmpFolders = CVDatabaseHandler.getBucketTree(updateDate, query);
                                SearchResults searchResults = CVDatabaseHandler.getInstance().searchDocuments(
                                        updateDate, query, globalFilter);
                                // Matching folders and name-matched documents share one header,
                                // added when either list is non-empty. Page-name and OCR matches
                                // each get their own header. headCount ranges from 0 to 3; for
                                // example, folder and OCR matches alone give 2.
                                if (searchResults.docNameMatchedResults != null
                                        && searchResults.docNameMatchedResults.size() > 0) {
                                    tmpFolders.addAll(searchResults.docNameMatchedResults);
                                    SearchHistoryCallback.addWithHeader(
                                            tmpFolders, searchData.allItems,
                                            ModuleAppConfig.instance.getString(R.string.documents_and_folder_resut));
                                    headCount++;
                                } else if (tmpFolders.size() > 0) {
                                    SearchHistoryCallback.addWithHeader(
                                            tmpFolders, searchData.allItems,
                                            ModuleAppConfig.instance.getString(R.string.documents_and_folder_resut));
                                    headCount++;
                                }
                                if (searchResults.pageNameMatchedResults != null
                                        && searchResults.pageNameMatchedResults.size() > 0) {
                                    SearchHistoryCallback.addWithHeader(
                                            searchResults.pageNameMatchedResults, searchData.allItems,
                                            ModuleAppConfig.instance.getString(R.string.page_match_results));
                                    headCount++;
                                }
                                if (searchResults.ocrMatchedResults != null
                                        && searchResults.ocrMatchedResults.size() > 0) {
                                    SearchHistoryCallback.addWithHeader(
                                            searchResults.ocrMatchedResults, searchData.allItems,
                                            ModuleAppConfig.instance.getString(R.string.text_matched_results));
                                    headCount++;
                                }
                            }
                        }
                        // The items are prepared before the header count is stored and the result
                        // is returned.
                        WorkNotifier.prepareItems(searchData.allItems);
                        searchData.headerCount = headCount;
                        return searchData;
                    }
                }
