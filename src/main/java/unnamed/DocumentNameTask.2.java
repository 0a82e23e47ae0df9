// Library cases of DocumentNameTask that no app code reaches (not compiled).
// (the default kind, move/copy of MoveDocumentsActivity's selection into a folder: no file builds a DocumentNameTask, only its
// static uniqueFolderName is used; MoveDocumentsActivity has no selection/copyTarget, TransferHelper no copyItem/copyFolder)
            default: {
                // The argument is the MoveDocumentsActivity whose selection and transfer model
                // drive the loop; id is the bucket every selected item goes into.
                MoveDocumentsActivity this$0 = (MoveDocumentsActivity) argument;
                try {
                    ArrayList<FolderListItem> items = this$0.selection.getItems();
                    Iterator it = items.iterator();
                    while (it.hasNext()) {
                        FolderListItem folderListItem = (FolderListItem) it.next();
                        // MOVE only reassigns the item's bucket in the database; COPY builds a new
                        // item under a name made unique within bucket id and then copies its
                        // content; any other transfer type skips the item.
                        if (this$0.transferModel.transferType == TRANSFER_TYPE.MOVE) {
                            CVDatabaseHandler.getInstance().moveFolderToBucket(folderListItem.documentId, id);
                        } else if (this$0.transferModel.transferType != TRANSFER_TYPE.COPY) {
                            continue;
                        } else {
                            FolderListItem savedItem = TransferHelper.copyItem(folderListItem, DocumentNameTask.uniqueFolderName(id, folderListItem.baseName), this$0.copyTarget, folderListItem.folderPath);
                            // A file document is copied as one file named by the new documentId
                            // plus its subtype's extension; a scanned document has its whole
                            // folder directory copied instead.
                            if (ExportHelper.isFileDocument(folderListItem)) {
                                String pdfName = savedItem.documentId + "." + savedItem.subType.extension;
                                File fPDF = new File(ScannerDirectories.getDocumentsDir(this$0), pdfName);
                                DocScannerUtils2.copyFile(folderListItem.buildFile(this$0, null), fPDF);
                            } else if (ExportHelper.isScannedDocument(folderListItem)) {
                                PlacementOptions query = new PlacementOptions(folderListItem.documentId, null);
                                File folderDir = CVDatabaseHandler.getInstance().getFolderDir(query);
                                TransferHelper.copyFolder(savedItem, folderDir, this$0.transferModel.transferType);
                            }
                        }
                    }
                    // The first failure ends the loop with earlier items already moved or copied;
                    // Exceptions are rethrown as they are, other Throwables after
                    // ErrorLogger.wrap.
                    return null;
                } catch (Exception e) {
                    throw e;
                } catch (Throwable e2) {
                    throw ErrorLogger.wrap(e2);
                }
            }
